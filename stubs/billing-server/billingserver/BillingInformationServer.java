/*
 * Stand-in for the utility's billing-information server, which cannot be had here. It listens on
 * a localhost port and answers getBillingInformation: the POSTed body is a JSON array whose first
 * element is the bill month (yyyy-MM), and the answer is a JSON array of the CSV file's rows for
 * that month (COLUMN_MONTHYEAR), each an object keyed by the header row. Any other path answers
 * 404. Usage: java billingserver.BillingInformationServer FILE.csv PORT (0 picks a free port).
 */
package billingserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class BillingInformationServer {
    private final HttpServer server;
    private final String[] header;
    private final List<String> lines;

    public BillingInformationServer(String csvFile, int port) throws IOException {
        lines = Files.readAllLines(Paths.get(csvFile), StandardCharsets.UTF_8);
        header = lines.get(0).split(",", -1);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 404;
        String answer = "";
        try {
            if (exchange.getRequestURI().getPath().equals("/getBillingInformation")) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                answer = rowsOf(new JSONArray(body).getString(0)).toString();
                status = 200;
            }
        } catch (Exception e) {
            status = 400;
            answer = String.valueOf(e.getMessage());
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONArray rowsOf(String month) throws Exception {
        JSONArray rows = new JSONArray();
        for (String line : lines.subList(1, lines.size())) {
            if (line.isEmpty()) {
                continue;
            }
            String[] values = line.split(",", -1);
            JSONObject row = new JSONObject();
            for (int i = 0; i < header.length; i++) {
                row.put(header[i], values[i]);
            }
            if (month.equals(row.getString("COLUMN_MONTHYEAR"))) {
                rows.put(row);
            }
        }
        return rows;
    }

    public static void main(String[] args) throws IOException {
        BillingInformationServer server = new BillingInformationServer(args[0], Integer.parseInt(args[1]));
        System.out.println("Billing-information stand-in on http://localhost:" + server.getPort() + "/");
    }
}
