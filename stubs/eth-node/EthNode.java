// A stand-in for an Ethereum JSON-RPC node (no real node can be reached from here), JDK only.
// It answers eth_gasPrice and eth_call of the sale contract's getAuction(uint256) (selector 0x78bd7935),
// from AUCTIONS_FILE, read anew on every call: lines tokenId=seller,price,onSale (editing the file is a sale).
// A token the file does not hold gets zeros, as from a contract; any other call gets a JSON-RPC error.
// Start: java stubs/eth-node/EthNode.java PORT AUCTIONS_FILE
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EthNode {

    public static void main(String[] args) throws IOException {
        Path auctions = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String reply;
            try {
                reply = "\"result\":\"" + answer(request, auctions) + "\"";
            } catch (Exception e) {
                reply = "\"error\":{\"code\":-32601,\"message\":\"" + String.valueOf(e.getMessage()).replace('"', '\'') + "\"}";
            }
            String id = find(request, "\"id\"\\s*:\\s*(\\d+|\"[^\"]*\")");
            byte[] body = ("{\"jsonrpc\":\"2.0\",\"id\":" + id + "," + reply + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("eth-node stand-in on port " + args[0] + ", auctions from " + auctions);
    }

    static String answer(String request, Path auctions) throws IOException {
        String method = find(request, "\"method\"\\s*:\\s*\"([^\"]+)\"");
        if ("eth_gasPrice".equals(method)) {
            // Always this same gas price, whatever the request; a real node reports its current
            // one.
            return "0x3b9aca00";
        }
        String data = find(request, "\"(?:data|input)\"\\s*:\\s*\"0x([0-9a-fA-F]*)\"");
        if (!"eth_call".equals(method) || data == null || !data.startsWith("78bd7935")) {
            // Only eth_gasPrice and this getAuction eth_call are answered; a real node serves the
            // full JSON-RPC method set.
            throw new IllegalArgumentException("the stand-in does not know " + method);
        }
        String tokenId = new BigInteger(data.substring(8), 16).toString();
        Properties table = new Properties();
        try (Reader in = Files.newBufferedReader(auctions)) {
            table.load(in);
        }
        String[] auction = table.getProperty(tokenId, "0x0,0,false").split(",");
        boolean onSale = Boolean.parseBoolean(auction[2].trim());
        return "0x" + word(new BigInteger(auction[0].trim().substring(2), 16)) + word(new BigInteger(auction[1].trim()))
                + word(onSale ? BigInteger.ONE : BigInteger.ZERO);
    }

    static String word(BigInteger value) {
        return String.format("%64s", value.toString(16)).replace(' ', '0');
    }

    static String find(String text, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        return matcher.find() ? matcher.group(1) : null;
    }
}
