package talravo.smsPack;

import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends framed requests to a configurable server and decodes the replies. http posts the bytes
 * built by DataTools.writeBody and returns the response stream, and readStream drains it. getData
 * (op 101), getDataInten (op 103) and getInviteData (op 102) each locate the frame with
 * DataTools.readBody, read the op code, validate the length with checkBodyLength and parse the
 * JSON body. Each of these catches its own exceptions and returns defaults instead of throwing.
 * The toasts need JniTestHelper.instance to be set.
 */
public class HttpUtil {
	// 配置服务器地址，可用系统属性 hdk.server 改指
	static String serverUrl() {
		return System.getProperty("hdk.server", "http://203.0.113.10/hdkadmintool/protocol/protocol.php");
	}

	/**
	 * Returns null when the response stream cannot be opened; if the URL or connection fails
	 * before con is assigned, con.getInputStream throws NullPointerException inside the catch.
	 * Callers then pass null to readStream, which throws into their own catch.
	 */
	public static InputStream http(String urlStr,byte[] PostData){  
    	URL u;  
		HttpURLConnection con = null ;  
    	InputStream inputStream = null ;
    	System.out.println("send_url:"+urlStr);
		try {
        	u = new URL(urlStr);  
        	con = (HttpURLConnection) u.openConnection();  
        	con.setRequestMethod("POST");  
        	con.setDoOutput(true);                 
        	con.setDoInput(true);                 
        	con.setUseCaches(false);                                    
        	con.setRequestProperty("Content-Type","binary/octet-stream");     
        	OutputStream outStream = con.getOutputStream(); 
        	outStream.write(PostData);     
        	outStream.flush();
        	outStream.close();
        } catch (Exception ex) {
			// The toast appears only when isWiffData is set, as EditLayer does before redeeming a
			// code.
			if (JniTestHelper.isWiffData) {
				Toast.makeText(JniTestHelper.instance, "请求服务器连接失败,请重试", 100)
						.show();
			}
			ex.printStackTrace();
        }                   
        try {
            inputStream = con.getInputStream();
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return inputStream;
    } 
    
    
    /**
     * Copies 1024-byte chunks until end of stream and closes the input; a null stream throws
     * NullPointerException.
     */
    public static  byte[] readStream(InputStream inStream) throws Exception{   
       ByteArrayOutputStream outStream = new ByteArrayOutputStream();   
       byte[] buffer = new byte[1024];   
       int len = -1;   
       while( (len = inStream.read(buffer)) != -1){   
          outStream.write(buffer, 0, len);   
       }   
       outStream.close();   
       inStream.close();  
       return outStream.toByteArray();   
    }  
    
	public static String[] getData(){
		// These defaults are returned on any failure; with three slots, a reply array longer than
		// three throws inside the loop and the entries filled so far are returned.
		String[] values =new String[]{"0","0","2"};
		Map<String,String> map =new HashMap<>();
		map.put("AppID", JniTestHelper.g_AppID);
		// array() returns the whole 2048-byte backing array, so the posted request is zero-padded
		// past the end of the frame.
		InputStream ips =HttpUtil.http(serverUrl(), DataTools.writeBody(101,map).array());
		try {
			byte[] bt=readStream(ips);
			ByteBuffer bf2 = ByteBuffer.wrap(bt);
			int datalen=DataTools.readBody(bf2);
			// The length from readBody counts this op code, so datalen - 4 body bytes remain after
			// reading it.
			int op=bf2.getInt();
			checkBodyLength(bf2, datalen);
			byte[] btemp=new byte[datalen];
			int i =0;
			// For example, datalen 10 leaves 6 JSON bytes to decode; btemp is sized datalen, so
			// more than datalen remaining bytes throws into the catch.
			int len =datalen-4;
			while(bf2.hasRemaining()){
				btemp[i]=bf2.get();
				i++;
			}
			// Decoded with the platform default charset, while writeBody encodes its requests as
			// UTF-8.
			String json =new String(btemp,0,len);
			JSONObject  obj =new JSONObject(json);
			JSONArray jsonArray = obj.getJSONArray("data");
			for (int i1 = 0; i1 < jsonArray.length(); i1++){
				values[i1] = jsonArray.optString(i1);
			}
			System.out.println("msg:  "+json);
			System.out.println(" op:  "+op);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return values;
	}
	
	public static String[] getDataInten(){
		String[] values =new String[]{"0"};
		Map<String,String> map =new HashMap<>();
		map.put("AppID", JniTestHelper.g_AppID);
		InputStream ips=HttpUtil.http(serverUrl(), DataTools.writeBody(103,map).array());
		try {
			byte[] bt=readStream(ips);
			ByteBuffer bf2 = ByteBuffer.wrap(bt);
			int datalen=DataTools.readBody(bf2);
			int op=bf2.getInt();
			checkBodyLength(bf2, datalen);
			byte[] btemp=new byte[datalen];
			int i =0;
			int len =datalen-4;
			while(bf2.hasRemaining()){
				btemp[i]=bf2.get();
				i++;
			}
			String json =new String(btemp,0,len);
			JSONObject obj =new JSONObject(json);
			JSONArray jsonArray = obj.getJSONArray("data");
			// The array grows to three slots only after the JSON parses, and slots the server does
			// not fill stay null; a failure before this point returns the one-element default.
			values =Arrays.copyOf(values, 3);
			for (int i1 = 0; i1 < jsonArray.length(); i1++){
				values[i1] = jsonArray.optString(i1);
			}
			System.out.println("msg:  "+json);
			System.out.println(" op:  "+op);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return values;
	}
	
	public static int getInviteData(String name){
		int values = 0;
		Map<String,String> map =new HashMap<>();
		map.put("inviteCode", name);
		InputStream ips=HttpUtil.http(serverUrl(), DataTools.writeBody(102,map).array());
		try {
			byte[] bt=readStream(ips);
			ByteBuffer bf2 = ByteBuffer.wrap(bt);
			int datalen=DataTools.readBody(bf2);
			int op=bf2.getInt();
			checkBodyLength(bf2, datalen);
			byte[] btemp=new byte[datalen];
			int i =0;
			int len =datalen-4;
			while(bf2.hasRemaining()){
				btemp[i]=bf2.get();
				i++;
			}
			String json =new String(btemp,0,len);
			JSONObject obj =new JSONObject(json);
			// getInt throws if "data" is missing or not an integer, which lands in the catch with
			// the value still 0.
			values=obj.getInt("data");
			System.out.println("msg:  "+json);
			System.out.println(" op:  "+op);
			if (values == 0) {
				Toast.makeText(JniTestHelper.instance, "兑换码无效,请重新输入", 100).show();
			} else {
				Toast.makeText(JniTestHelper.instance,"兑换成功,获得" + values + "钞票", 100).show();
			}
		} catch (Exception e) {
			Toast.makeText(JniTestHelper.instance, "兑换码无效,请重新输入", 100).show();
			e.printStackTrace();
		}
		return values;
	}
	
	private static void checkBodyLength(ByteBuffer bf, int datalen) throws IOException {
		// A -1 from readBody, meaning no marker or a version mismatch, fails the datalen < 4 test.
		if (datalen < 4 || datalen - 4 > bf.remaining()) {
			throw new IOException("Invalid body length: " + datalen);
		}
	}
	
	
	
}
