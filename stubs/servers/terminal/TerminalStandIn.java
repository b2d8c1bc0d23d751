// Stand-in for the payment terminal (a device): a loopback TCP server that reads the SDK's command frames and answers each from the request and terminal.properties.
package stubs.terminal;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class TerminalStandIn {
    static final String DATA = "stubs/servers/terminal/terminal.properties";
    private final Properties data = new Properties();
    private final ServerSocket server;
    // approved amounts (halalas) and counts per transaction name since the last reconciliation
    private final Map<String, long[]> batch = new LinkedHashMap<>();
    private String lastTransaction;
    private String lastReconciliation;
    private long lastAmount;
    private int stan;

    public TerminalStandIn(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(DATA))) {
            data.load(reader);
        }
        server = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::accept, "terminal-stand-in");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** Args: terminal port, receipt-server port (0 or none: any free port). */
    public static void main(String[] args) throws Exception {
        TerminalStandIn terminal = new TerminalStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        ReceiptServerStandIn receipts = new ReceiptServerStandIn(args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Terminal on 127.0.0.1:" + terminal.getPort() + ", receipts at " + receipts.getUrl());
        Thread.currentThread().join();
    }

    private void accept() {
        try {
            while (true) {
                Socket socket = server.accept();
                new Thread(() -> serve(socket)).start();
            }
        } catch (IOException e) {
            // server closed
        }
    }

    /** Frame: STX, '0', command, 3-digit length, body, [0x08, 3-digit length, data,] 0x00, ETX, LRC. */
    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                if (in.readByte() != 2) {
                    continue;
                }
                byte[] head = new byte[5];
                in.readFully(head);
                ByteArrayOutputStream frame = new ByteArrayOutputStream();
                frame.write(in.readNBytes(Math.max(1, Integer.parseInt(new String(head, 2, 3, StandardCharsets.US_ASCII)))));
                // the length leaves out the 0x08 marker, so read on to the frame's end: 0x00, ETX, LRC
                byte[] f;
                while ((f = frame.toByteArray()).length < 3 || f[f.length - 3] != 0 || f[f.length - 2] != 3 || f[f.length - 1] != '2') {
                    frame.write(in.readByte());
                }
                out.write(answer((char) head[1], Arrays.copyOf(f, f.length - 2)));
                out.flush();
            }
        } catch (IOException e) {
            // the SDK closed the connection
        }
    }

    synchronized byte[] answer(char command, byte[] content) {
        String reply;
        switch (command) {
            case '1': case 'E': case 'F': case 'Y':
                return new byte[]{6};
            case '2':
                reply = "12024" + data.getProperty("tid") + data.getProperty("mid");
                break;
            case '5': case 'K': case 'X': case 'T': case 'G': case 'V': case 'D':
                reply = lastTransaction = transaction(command, content);
                break;
            case 'B':
                reply = lastTransaction;
                break;
            case 'A':
                reply = lastReconciliation = reconciliation();
                break;
            case 'W':
                reply = lastReconciliation;
                break;
            default:
                reply = data.getProperty("doc." + command);
        }
        // the SDK's failure marker
        return (reply == null ? "AAAAAA" : reply).getBytes(StandardCharsets.US_ASCII);
    }

    private String transaction(char command, byte[] content) {
        int end = content.length - 1;
        int bodyEnd = end;
        String additional = "";
        for (int i = 0; i + 4 <= end; i++) {
            String len = new String(content, i + 1, 3, StandardCharsets.US_ASCII);
            if (content[i] == 8 && len.matches("\\d{3}") && Integer.parseInt(len) == end - i - 4) {
                bodyEnd = i;
                additional = new String(content, i + 4, end - i - 4, StandardCharsets.US_ASCII);
                break;
            }
        }
        // amount bodies start with STX and two spaces; a void reverses the last transaction's amount
        long amount = bodyEnd >= 15 && content[0] == 2
                ? Long.parseLong(new String(content, 3, 12, StandardCharsets.US_ASCII)) : lastAmount;
        lastAmount = amount;
        String name = data.getProperty("type." + command);
        // No card is read or sent anywhere: approval depends only on the amount staying within
        // approvalLimit from terminal.properties.
        boolean approved = amount <= Long.parseLong(data.getProperty("approvalLimit"));
        stan++;
        String rrn = String.format("%06d%06d", System.currentTimeMillis() / 1000 % 1000000, stan);
        StringBuilder xml = new StringBuilder(header("madaTransactionResult"))
                .append("<RRN>").append(rrn).append("</RRN>")
                .append("<TransactionType Arabic=\"\" English=\"").append(name).append("\"/>")
                .append("<Amounts ArabicCurrency=\"\" EnglishCurrency=\"SAR\"><Amount ArabicName=\"\" EnglishName=\"")
                .append(name).append(" AMOUNT\">").append(money(amount)).append("</Amount></Amounts>")
                .append("<Result Arabic=\"\" English=\"").append(approved ? "APPROVED" : "DECLINED").append("\"/>");
        if (approved) {
            // The approval code is derived locally from RRN, amount and additional data, not
            // issued by a card issuer.
            String code = String.format("%06d", Math.floorMod((rrn + amount + additional).hashCode(), 1000000));
            xml.append("<ApprovalCode Arabic=\"\" English=\"APPROVAL CODE\">").append(code).append("</ApprovalCode>");
            long[] total = batch.computeIfAbsent(name, k -> new long[2]);
            total[0]++;
            total[1] += amount;
        }
        return xml.append("<EMV_Tags><ResponseCode>").append(approved ? "000" : "116")
                .append("</ResponseCode><TerminalStatusCode>").append(approved ? "00" : "01")
                .append("</TerminalStatusCode></EMV_Tags><AdditionalData>").append(escape(additional))
                .append("</AdditionalData></madaTransactionResult>").toString();
    }

    private String reconciliation() {
        StringBuilder xml = new StringBuilder(header("madaReconciliationResult"))
                .append("<TransactionType Arabic=\"\" English=\"RECONCILIATION\"/><Result Status=\"RECONCILIATION COMPLETED\"></Result>")
                .append("<CardSchemes><CardScheme CardSchemeEng=\"").append(data.getProperty("scheme"))
                .append("\" CardSchemeArb=\"\"><CardSchemeTotals><Totals EnglishName=\"POS TERMINAL DETAILS\" ArabicName=\"\">");
        for (Map.Entry<String, long[]> e : batch.entrySet()) {
            xml.append("<Total TxnTypeEng=\"").append(e.getKey()).append("\" TxnTypeArb=\"\" Count=\"")
                    .append(e.getValue()[0]).append("\" TotalAmount=\"").append(money(e.getValue()[1])).append("\"/>");
        }
        batch.clear();
        return xml.append("</Totals></CardSchemeTotals></CardScheme></CardSchemes><Campaign><QrCodeData></QrCodeData><CampaignText>")
                .append(data.getProperty("campaign")).append("</CampaignText></Campaign></madaReconciliationResult>").toString();
    }

    private String header(String root) {
        return "<?xml version=\"1.0\" standalone=\"no\" ?><" + root + "><Retailer RetailerNameEng=\"" + data.getProperty("retailer")
                + "\" RetailerNameArb=\"\" address_eng_1=\"" + data.getProperty("address")
                + "\" address_eng_2=\"\" address_arb_1=\"\" address_arb_2=\"\" download_phone=\"\"/><BankId>" + data.getProperty("bank")
                + "</BankId><MerchantID>" + data.getProperty("mid") + "</MerchantID><TerminalID>" + data.getProperty("tid")
                + "</TerminalID><MCC>" + data.getProperty("mcc") + "</MCC><STAN>" + String.format("%06d", stan)
                + "</STAN><Version>" + data.getProperty("version") + "</Version>";
    }

    private static String money(long halalas) {
        return String.format("%d.%02d", halalas / 100, halalas % 100);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
