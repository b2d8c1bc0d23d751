/*
 * Checks parsing and command processing in the mpos SDK directly, without a terminal connection.
 * Results go through one callback that appends the completion object, or the failure description,
 * to a single list, so results.get(0) is whichever arrived first. The cases cover empty and parent
 * elements, a stream that fails mid-document, separate XmlParser instances, a reconciliation reply
 * run through a DOM parser, and a terminal-data reply that arrives in two reads.
 */
package com.galvevik.mpossdk.parser;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.galvevik.mpossdk.api.MPOSServiceCallback;
import com.galvevik.mpossdk.api.TerminalData;
import com.galvevik.mpossdk.bluetooth.SerialDevice;
import com.galvevik.mpossdk.connection.ConnectionManager;
import com.galvevik.mpossdk.processor.ReconciliationCommandProcessor;
import com.galvevik.mpossdk.processor.TerminalDataCommandProcessor;
import com.galvevik.mpossdk.util.XmlParser;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xml.sax.InputSource;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

@RunWith(RobolectricTestRunner.class)
public class XmlPullParserHandlerTest {
    private final List<Object> results = new ArrayList<>();
    private final MPOSServiceCallback callback = new MPOSServiceCallback() {
        @Override
        public void onComplete(int code, String description, Object object) {
            results.add(object);
        }

        @Override
        public void onFailed(int code, String description) {
            results.add(description);
        }
    };

    private ConnectionManager connection() {
        Context context = RuntimeEnvironment.getApplication();
        // Processors are built on the shared ConnectionManager, with a SerialDevice given a
        // context and two null arguments.
        return ConnectionManager.getInstance(context, new SerialDevice(context, null, null));
    }

    @Test
    public void emptyAndParentElementsAreEmpty() {
        HashMap<String, String> map = new XmlPullParserHandler().parseTransactionResponse(
                "<madaTransactionResult><Amounts><Amount>5.00</Amount></Amounts><AdditionalData></AdditionalData></madaTransactionResult>");
        assertEquals("5.00", map.get("Amount"));
        // A parent element and an empty element both map to "", not to null.
        assertEquals("", map.get("Amounts"));
        assertEquals("", map.get("AdditionalData"));
    }

    @Test
    public void aReadErrorEndsTheReading() throws Exception {
        // The first read returns one line of XML, the second throws IOException, and any third
        // read fails the test, so the parser must stop at the first error.
        InputStream failing = new InputStream() {
            int reads;

            @Override
            public int read() throws IOException {
                return read(new byte[1], 0, 1);
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                byte[] line = "<TransactionResponse><switchTxnId>S1</switchTxnId>\n".getBytes();
                if (++reads == 1) {
                    System.arraycopy(line, 0, b, off, line.length);
                    return line.length;
                }
                if (reads > 2) throw new AssertionError("the stream was read again after it failed");
                throw new IOException("connection reset");
            }
        };
        XmlPullParserHandler parser = new XmlPullParserHandler();
        parser.xmlParsing(failing);
        // The field read before the failure is kept.
        assertEquals("S1", parser.responseParsed.getSwitchTxnId());
    }

    @Test
    public void eachXmlParserReadsItsOwnDocument() {
        XmlParser first = XmlParser.newInstance("<Amount>1.00</Amount>");
        // Creating a second parser must not change the document the first one reads.
        XmlParser.newInstance("<Amount>2.00</Amount>");
        assertEquals("1.00", first.getData("Amount"));
    }

    @Test
    public void reconciliationReplyIsWellFormed() throws Exception {
        ReconciliationCommandProcessor processor = new ReconciliationCommandProcessor(false, connection());
        processor.setCallback(callback);
        processor.onResponseReceived(processor.getMockResponse());
        // The DOM parser throws if the processor's output is not well-formed XML; that exception
        // is the test's assertion.
        DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader((String) results.get(0))));
    }

    @Test
    public void terminalDataSplitAcrossReadsIsJoined() {
        TerminalDataCommandProcessor processor = new TerminalDataCommandProcessor(connection());
        processor.setCallback(callback);
        // The reply arrives in two pieces, and a single TerminalData must be delivered once both
        // are read; Gson output compares TID and MID together.
        processor.onSerialReadRaw("1202470000".getBytes());
        processor.onSerialReadRaw("001800000000000001".getBytes());
        assertEquals("{\"TID\":\"70000001\",\"MID\":\"800000000000001\"}", new Gson().toJson((TerminalData) results.get(0)));
    }
}
