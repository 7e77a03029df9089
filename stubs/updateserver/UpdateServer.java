// Stand-in for the app's update server (UpdateChecker's version list, SQL lines and image archives).
// A plain HTTP server on 127.0.0.1 that serves the files under a directory as they are; a request
// for zip/<n>.zip with a directory zip/<n>/ beside it gets that directory packed as a zip archive.
// Usage: java updateserver.UpdateServer [port] [dir]  (defaults: a free port, stubs/updateserver/files).
package updateserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class UpdateServer {
    private final File root;
    private final HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    /**
     * Binds 127.0.0.1 at the given port (0 picks a free one) and serves files under root.
     */
    public UpdateServer(File root, int port) throws IOException {
        this.root = root.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public UpdateServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * The value for UpdateChecker.setServerBase, e.g. "http://127.0.0.1:41234".
     */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /**
     * The paths requested so far, in order.
     */
    public List<String> getRequests() {
        return Collections.unmodifiableList(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        byte[] body = null;
        if ("GET".equals(exchange.getRequestMethod())) {
            File file = new File(root, path).getCanonicalFile();
            if (file.toPath().startsWith(root.toPath())) {
                if (file.isFile()) {
                    body = Files.readAllBytes(file.toPath());
                } else if (path.endsWith(".zip")) {
                    File dir = new File(file.getPath().substring(0, file.getPath().length() - 4));
                    if (dir.isDirectory()) {
                        body = zipDirectory(dir);
                    }
                }
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Packs the files directly in dir, by name, as entries at the archive's top level.
     */
    static byte[] zipDirectory(File dir) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        File[] files = dir.listFiles(File::isFile);
        if (files == null) {
            files = new File[0];
        }
        Arrays.sort(files);
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (File file : files) {
                zip.putNextEntry(new ZipEntry(file.getName()));
                zip.write(Files.readAllBytes(file.toPath()));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File dir = new File(args.length > 1 ? args[1] : "stubs/updateserver/files");
        UpdateServer server = new UpdateServer(dir, port).start();
        System.out.println("update server: " + server.getBaseUrl() + " serving " + dir);
    }
}
