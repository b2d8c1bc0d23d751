/*
 * Runs MPOSService under Robolectric against a terminal and a receipt server that are started once
 * for the whole class. Before each test, the stored WiFi settings and the receipt URL are pointed
 * at them and the shared service instance is fetched. Each test sends commands through one
 * callback that queues every answer, and answer() drains the main looper while it waits for the
 * next one. The later tests check the socket reader, the HTTP client, request framing and response
 * parsing directly, without the service.
 */
package com.galvevik.mpossdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import com.galvevik.mpossdk.api.data.comm.CommSettings;
import com.galvevik.mpossdk.commands.CancellationRequest;
import com.galvevik.mpossdk.commands.CheckExistenceRequest;
import com.galvevik.mpossdk.commands.SaleRequest;
import com.galvevik.mpossdk.connection.ConnectionSettings;
import com.galvevik.mpossdk.connection.SocketCommunicator;
import com.galvevik.mpossdk.parser.XmlPullParserHandler;
import com.galvevik.mpossdk.receiptserver.ReceiptServerInterface;
import com.galvevik.mpossdk.webservices.HttpContentType;
import com.galvevik.mpossdk.webservices.WebServices;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.terminal.ReceiptServerStandIn;
import stubs.terminal.TerminalStandIn;

@RunWith(RobolectricTestRunner.class)
public class MPOSServiceTest {
    /**
     * These are static so one terminal and one receipt server serve every test; the service learns
     * their address in pointAtStandIns.
     */
    private static TerminalStandIn terminal;
    private static ReceiptServerStandIn receipts;
    /**
     * The callback fills this queue, possibly from a reading thread, and answer() drains it on the
     * test thread; the blocking queue hands entries between the two threads in arrival order.
     */
    private final BlockingQueue<Object[]> results = new LinkedBlockingQueue<>();
    private final MPOSServiceCallback callback = new MPOSServiceCallback() {
        @Override
        public void onComplete(int code, String description, Object object) {
            results.add(new Object[]{code, description, object});
        }

        @Override
        public void onFailed(int code, String description) {
            // The code is negated, so a failure with code 3 is queued as -3 and tests can tell it
            // from a completion by its sign.
            results.add(new Object[]{-code, description, null});
        }
    };
    private MPOSService service;

    /**
     * Runs once, before any test in the class.
     */
    @BeforeClass
    public static void startStandIns() throws Exception {
        terminal = new TerminalStandIn(0);
        receipts = new ReceiptServerStandIn(0);
    }

    @Before
    public void pointAtStandIns() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectionSettings.storeConnectionSettings(context, ConnectionType.CONNECTION_TYPE_WIFI, "127.0.0.1", String.valueOf(terminal.getPort()));
        ReceiptServerInterface.setServerUrl(receipts.getUrl());
        service = MPOSService.getInstance(context);
    }

    /** The callback's code, description and object; failures carry a negative code. */
    private Object[] answer() throws InterruptedException {
        // Allows up to 100 rounds of 100 ms polls, about ten seconds in all, before failing.
        for (int i = 0; i < 100; i++) {
            // Robolectric runs main-looper work only when the looper is idled, so callbacks posted
            // there run before each poll.
            shadowOf(Looper.getMainLooper()).idle();
            Object[] result = results.poll(100, TimeUnit.MILLISECONDS);
            if (result != null) {
                // The processor ends its command just after the callback, on the reading thread.
                Thread.sleep(100);
                return result;
            }
        }
        throw new AssertionError("no answer from the terminal");
    }

    private String sale(String amount) throws InterruptedException {
        // Sends the SALE as raw request XML rather than a TransactionRequest; the third element of
        // the answer is the terminal's reply text, or null if the command failed.
        service.startTransaction("<TransactionRequest><Command>SALE</Command><Amount>" + amount
                + "</Amount><PrintFlag>01</PrintFlag><AdditionalData>ORD1</AdditionalData></TransactionRequest>", callback);
        return (String) answer()[2];
    }

    @Test
    public void connectsAndChecksExistence() throws Exception {
        service.connectToDevice(callback);
        // The connect answer is matched on its status code, even though the connection type is
        // WiFi.
        assertEquals(Status.STATUS_BLUETOOTH_CONNECTED.getCode(), answer()[0]);
        service.checkExistence(callback);
        Object[] ready = answer();
        // A service left connected to another terminal by an earlier test reconnects first.
        if (ready[0].equals(Status.STATUS_BLUETOOTH_CONNECTED.getCode())) ready = answer();
        // The ready state is checked by its description text, not its code.
        assertEquals(Status.STATUS_DEVICE_READY.getDescription(), ready[1]);
    }

    @Test
    public void everyTransactionTypeEchoesAmountAndAdditionalData() throws Exception {
        // Runs seven transaction types in turn on the same connected service; each iteration waits
        // for its own answer before the next request is sent.
        for (TransactionType type : new TransactionType[]{TransactionType.SALE, TransactionType.REFUND, TransactionType.CASHBACK,
                TransactionType.ADVICE, TransactionType.CASH_ADVANCE, TransactionType.PREAUTH, TransactionType.VOID}) {
            TransactionRequest request = new TransactionRequest();
            request.setTransactionType(type);
            request.setTransactionAmount("12.50");
            request.setPrintFlag("01");
            // The additional data differs for each type, so an echo left over from the previous
            // iteration cannot pass.
            request.setAdditionalData("ORD" + type.getValue());
            service.startTransaction(request, callback);
            HashMap<String, String> result = service.parseTransactionResponse((String) answer()[2]);
            assertEquals("12.50", result.get("Amount"));
            assertEquals("ORD" + type.getValue(), result.get("AdditionalData"));
            assertEquals("APPROVED", result.get("ResultEnglish"));
        }
    }

    @Test
    public void lastTransactionIsTheOneJustRun() throws Exception {
        String sale = sale("7.00");
        service.getLastTransactionResult(callback);
        // The RRN from the sale's reply must equal the RRN from the last-transaction reply, which
        // ties that reply to this sale.
        assertEquals(service.parseTransactionResponse(sale).get("RRN"), service.parseTransactionResponse((String) answer()[2]).get("RRN"));
    }

    @Test
    public void reconciliationTotalsTheApprovedSales() throws Exception {
        service.startReconciliation(callback);
        // This answer is discarded; the count of 1 asserted below holds only if this first
        // reconciliation starts the totals afresh, because other tests also run sales.
        answer();
        sale("20.00");
        service.startReconciliation(callback);
        String recon = (String) answer()[2];
        ReconciliationResult result = service.parseReconcilationResult(recon);
        // Takes the first card scheme, its first host and that host's first total.
        TransactionTotal total = result.cardSchemeTotals.get(0).hostTotals.get(0).totals.get(0);
        assertEquals("1", total.count);
        assertEquals("20.00", total.total);
        // The Arabic transaction type parses to an empty string, not null.
        assertEquals("", result.transactionTypeArb);
        assertEquals("Thank you for shopping with us", result.campaign.getCampaignText());
        service.getLastReconciliationResult(callback);
        // The stored last reconciliation must be the exact reply text returned above.
        assertEquals(recon, answer()[2]);
    }

    @Test
    public void menuAndLanguageAreAcknowledged() throws Exception {
        service.setMenuStatus(true, callback);
        // Each acknowledgement completes with code 0.
        assertEquals(0, answer()[0]);
        service.setMenuStatus(false, callback);
        assertEquals(0, answer()[0]);
        service.setLanguage("English", callback);
        assertEquals(0, answer()[0]);
    }

    @Test
    public void terminalDataHoldsTidAndMid() throws Exception {
        service.getTerminalData(callback);
        // This command's answer object is already a parsed TerminalData, not reply text.
        TerminalData data = (TerminalData) answer()[2];
        assertEquals("70000001", data.TID);
        assertEquals("800000000000001", data.MID);
    }

    @Test
    public void configurationDocumentsAreRead() throws Exception {
        service.getAppSettings(callback);
        // Each configuration reply is raw text that is handed to its matching parse method; the
        // list sizes and field values asserted here are the ones the terminal returns.
        assertEquals("1", service.parseAppSettingsResponse((String) answer()[2]).getAppConfiguration().getInstantAdvice());
        service.getCardSchemes(callback);
        assertEquals(3, service.parseCardSchemeResponse((String) answer()[2]).size());
        service.getPublicKeys(callback);
        assertEquals(3, service.parsePublicKeyResponse((String) answer()[2]).size());
        service.getAidList(callback);
        assertEquals(3, service.parseAIDListResponse((String) answer()[2]).size());
        service.getConnectionSettings(callback);
        // Only the first comm settings entry is checked; its two retry fields hold different
        // values, so swapping them would fail.
        CommSettings comm = service.parseCommSettingsResponse((String) answer()[2]).get(0);
        assertEquals("3", comm.getRetries());
        assertEquals("1", comm.getRetries2());
        service.getDeviceFlags(callback);
        assertNotNull(service.parseDeviceSpecificFlagResponse((String) answer()[2]));
        service.getRetailerData(callback);
        assertNotNull(service.parseRetailerDataResponse((String) answer()[2]));
    }

    @Test
    public void digitalReceiptIsSaved() throws Exception {
        String sale = sale("5.00");
        // Clearing the log first limits the check below to entries written while this receipt was
        // sent.
        ShadowLog.clear();
        // The second argument is passed as null; success is checked by the status description
        // rather than the code.
        service.sendDigitalReceipt("agent@example.com", null, sale, callback);
        assertEquals(Status.STATUS_RECEIPT_SUCCESS.getDescription(), answer()[1]);
        // the receipt, with the customer's address, stays out of the log
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The log text is the assertion message, so a failure shows the entry that contained
            // the domain.
            assertFalse(item.msg, String.valueOf(item.msg).contains("example.com"));
        }
    }

    @Test
    public void socketReaderEndsWhenTheTerminalCloses() throws Exception {
        // Builds a connected socket pair on loopback: the communicator gets the client end and the
        // test keeps the accepted end as the terminal side.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket socket = new Socket(server.getInetAddress(), server.getLocalPort());
             Socket terminalSide = server.accept()) {
            SocketCommunicator reader = new SocketCommunicator(socket, null, null, "02");
            // Runs on the thread pool so that get() below can block the test thread while the
            // reader works.
            reader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            // Blocks until the communicator has sent at least one byte or closed, so the close
            // below comes after it has started.
            terminalSide.getInputStream().read();
            terminalSide.close();
            try {
                // After the peer closes, the reader must finish within five seconds with an empty
                // string.
                assertEquals("", reader.get(5, TimeUnit.SECONDS));
            } finally {
                // Cancels the reader so it cannot keep running if the assertion fails.
                reader.cancel(true);
            }
        }
    }

    @Test
    public void webRequestSendsItsTextAndReportsWhatTheServerAnswered() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/echo", exchange -> {
            // Echoes the request body back unchanged with status 200.
            byte[] body = exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/empty", exchange -> {
            // A length of -1 sends the 204 status with no body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            // Non-ASCII text must come back intact, and the reported response ends with a carriage
            // return added after the echoed text.
            assertEquals("\u0634\u0643\u0631\u0627\r", new WebServices().callPostWebRequest(url + "/echo",
                    HttpContentType.APPLICATION_X_FORM_URL_ENCODED, "\u0634\u0643\u0631\u0627").response);
            // A reply with no body still reports the server's status code, 204.
            assertEquals(204, new WebServices().callPostWebRequest(url + "/empty", HttpContentType.APPLICATION_X_FORM_URL_ENCODED, "a=1").code);
        } finally {
            server.stop(0);
        }
        // a reply cut off before its end is a failure, not a success with part of it
        try (ServerSocket cut = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Reads the request one character at a time until the body "a=1" arrives or the stream
            // ends, then sends a chunked reply with one 5-byte chunk and no closing zero-length
            // chunk before the socket closes.
            new Thread(() -> {
                try (Socket s = cut.accept()) {
                    InputStream in = s.getInputStream();
                    String request = "";
                    int c;
                    while (!request.endsWith("a=1") && (c = in.read()) != -1) request += (char) c;
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n5\r\nhello\r\n".getBytes());
                } catch (IOException e) {
                    // the client went away
                }
            }).start();
            // The truncated reply must not be reported with code 0.
            assertNotEquals(0, new WebServices().callPostWebRequest("http://127.0.0.1:" + cut.getLocalPort() + "/",
                    HttpContentType.APPLICATION_X_FORM_URL_ENCODED, "a=1").code);
        }
    }

    @Test
    public void frameHoldsPaddedAmountPrintFlagAndAdditionalData() {
        TransactionRequest request = new TransactionRequest();
        // The separator and the decimal point are dropped, and 123456 is left-padded with zeros to
        // twelve digits.
        request.setTransactionAmount("1,234.56");
        request.setPrintFlag("01");
        request.setAdditionalData("AB");
        // STX '0' '5' "023" | STX "  " "000000123456" 0x27 0x01 | 0x08 "002" "AB" | 0x00 ETX '2'
        assertEquals("023035303233" + "022020303030303030313233343536" + "2701" + "08303032" + "4142" + "000332",
                new SaleRequest(request).getRequest());
        // a void carries its print flag and additional data too
        request.setAdditionalData("A");
        assertEquals("02304430303727010830303141000332", new CancellationRequest(request).getRequest());
        // no body: length "000", then the terminator
        assertEquals("023031303030000332", new CheckExistenceRequest().getRequest());
    }

    @Test
    public void transactionResponseKeepsEachIdInItsField() throws Exception {
        // Each id element carries a distinct value, so two fields filled from the same element
        // would fail.
        XmlPullParserHandler parser = new XmlPullParserHandler();
        parser.xmlParsing(new ByteArrayInputStream(
                "<TransactionResponse><switchTxnId>S1</switchTxnId><sppsTxnId>P2</sppsTxnId></TransactionResponse>".getBytes()));
        assertEquals("S1", parser.responseParsed.getSwitchTxnId());
        assertEquals("P2", parser.responseParsed.getSppsTxnId());
    }
}
