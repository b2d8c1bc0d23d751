// Stand-in for the digital-receipt server: answers SaveTransaction on loopback with <boolean>true</boolean> when the XmlTransaction form field holds a transaction result.
package stubs.terminal;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class ReceiptServerStandIn {
    static final String PATH = "/TrpWebservice.asmx/SaveTransaction";
    private final HttpServer server;

    public ReceiptServerStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.US_ASCII);
            boolean saved = false;
            for (String field : form.split("&")) {
                if (field.startsWith("XmlTransaction=")) {
                    String xml = URLDecoder.decode(field.substring(15), "windows-1256");
                    // Nothing is kept; true only means the decoded XML holds a transaction result
                    // with a numeric RRN.
                    saved = xml.matches("(?s).*<madaTransactionResult>.*<RRN>\\d+</RRN>.*</madaTransactionResult>.*");
                }
            }
            byte[] body = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<boolean xmlns=\"http://tempuri.org/\">"
                    + saved + "</boolean>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }
}
