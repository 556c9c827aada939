/* Stand-in for the game's config server (a game's server, not rebuilt): a small HTTP server on
 * 127.0.0.1 that answers HttpUtil's posts in DataTools' frame, computing each answer from the
 * request and from its data file (stubs/config-server.json). start() points HttpUtil at it. */
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import talravo.smsPack.DataTools;
import talravo.smsPack.HttpUtil;

public class ConfigServer implements HttpHandler {
	public static final String PATH = "/hdkadmintool/protocol/protocol.php";
	private final JSONObject data;

	ConfigServer(JSONObject data) {
		this.data = data;
	}

	// 在本机空闲端口启动，并把 HttpUtil 的服务器地址指向它
	public static HttpServer start(File dataFile) throws Exception {
		JSONObject data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), "UTF-8"));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext(PATH, new ConfigServer(data));
		server.start();
		System.setProperty("hdk.server", "http://127.0.0.1:" + server.getAddress().getPort() + PATH);
		return server;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		try {
			ByteBuffer request = ByteBuffer.wrap(HttpUtil.readStream(exchange.getRequestBody()));
			int len = DataTools.readBody(request);
			int op = request.getInt();
			JSONObject body = new JSONObject(new String(request.array(), request.position(), len - 4, "UTF-8"));
			byte[] answer = new JSONObject().put("data", answer(op, body)).toString().getBytes("UTF-8");

			ByteBuffer frame = ByteBuffer.allocate(DataTools.HEAD_CHUNK_LENGTH + answer.length);
			frame.put(DataTools.HEAD_0).put(DataTools.HEAD_1).put(DataTools.HEAD_2).put(DataTools.HEAD_3);
			frame.put(DataTools.PROTOCAL_VERSION).putInt(0).putInt(answer.length + 4).putInt(op).put(answer);
			exchange.sendResponseHeaders(200, frame.capacity());
			OutputStream out = exchange.getResponseBody();
			out.write(frame.array());
			out.close();
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	private Object answer(int op, JSONObject body) throws Exception {
		switch (op) {
		case 101:
			return data.getJSONArray("type");
		case 103:
			return data.getJSONArray("package");
		case 102:
			return data.getJSONObject("invite").optInt(body.optString("inviteCode"), 0);
		default:
			throw new IOException("unknown op " + op);
		}
	}
}
