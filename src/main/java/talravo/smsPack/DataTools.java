/*
 * Builds and parses a big-endian binary frame around a UTF-8 JSON body: four marker bytes, a
 * version byte, a four-byte server version, a four-byte length, a four-byte op code, then the
 * body. writeBody sends whatever the static version and serverVersion hold, and readBody
 * overwrites both with the received values, so a reply changes what the next request carries.
 * readBody stops just before the op code and leaves reading it to the caller.
 */
package talravo.smsPack;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;

import org.json.JSONObject;

public class DataTools {

	 public static byte head0;
	 public static byte head1;
	 public static byte head2;
	 public static byte head3;
	
	 public static byte HEAD_LENGTH=4;
	 public static byte HEAD_CHUNK_LENGTH=17;
	
	 public static byte PROTOCAL_VERSION=9;
	 public static byte version=PROTOCAL_VERSION;
	 public static int serverVersion=0;
	
	 public static byte HEAD_0='N';
	 public static byte HEAD_1='%';
	 public static byte HEAD_2='&';
	 public static byte HEAD_3='0';
 
	 /**
	  * 数据打包
	  * @param op 接口类型
	  * @param data 数据
	  */
	public static ByteBuffer writeBody(int op,Map<String,String> data){
		 // The buffer has a fixed capacity of 2048 bytes, so with the 17 header bytes a JSON body
		 // longer than 2031 bytes throws BufferOverflowException; the position is left at the end
		 // of the frame and not flipped.
		 ByteBuffer buff = ByteBuffer.allocate(2048).order(ByteOrder.BIG_ENDIAN);
		 
		 buff.put(HEAD_0);//头 1 4
		 buff.put(HEAD_1);
		 buff.put(HEAD_2);
		 buff.put(HEAD_3);
		 
		 buff.put(version);//版本号 5
		 buff.putInt(serverVersion);
		 
		 JSONObject json =new JSONObject(data);
		 String str=json.toString();
		 ByteBuffer bf=null;
		try {
			bf = ByteBuffer.wrap(str.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		 int bodyLen=bf.capacity();
		 // The length counts the op code too, for example a body of "{}" (2 bytes) is written as
		 // 6.
		 buff.putInt(bodyLen+4);
		 buff.putInt(op);
		 
		 buff.put(bf);
		 return buff;
	 }
	
	 public static int readBody(ByteBuffer data){
		 if(data.remaining()<HEAD_LENGTH){
			 return -1;
		 }
		 head0 = data.get();//头 1 4
		 head1 = data.get();
		 head2 = data.get();
		 head3 = data.get();
		 boolean isHead=false;
		 // Slides a four-byte window forward one byte at a time until it equals the marker; if the
		 // buffer runs out first the method returns -1 with the buffer drained.
		 while(!isHead){
			 if(head0==HEAD_0&&head1==HEAD_1&&head2==HEAD_2&&head3==HEAD_3){
				 isHead=true;
				 break;
			 }
			 if(data.hasRemaining()){
				 head0=head1;
				 head1=head2;
				 head2=head3;
				 head3 = data.get();
			 }else{
				 return -1;
			 }
			 
		 }
		 version=data.get();
		 serverVersion=data.getInt();
		 int len=-1;
		 // A different version returns -1 without reading the length, which callers must treat as
		 // invalid.
		 if(version==PROTOCAL_VERSION){
			 len=data.getInt();
		 }
		 return len;
	 }
}
