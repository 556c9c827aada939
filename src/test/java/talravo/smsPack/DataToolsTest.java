/*
 * Checks that readBody finds a frame written by writeBody even after stray leading bytes. It
 * returns the body length plus 4 for the op int and leaves the buffer positioned at the op. It
 * returns -1 for bytes with no frame and for input too short to hold a header.
 */
package talravo.smsPack;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.util.Collections;

public class DataToolsTest {
	@Test
	public void frameIsReadBackAfterStrayBytes() throws Exception {
		ByteBuffer frame = DataTools.writeBody(102, Collections.singletonMap("inviteCode", "hdk"));
		byte[] body = "{\"inviteCode\":\"hdk\"}".getBytes("UTF-8");
		ByteBuffer read = ByteBuffer.allocate(3 + frame.position()).put(new byte[] {'N', '%', '0'});
		read.put(frame.array(), 0, frame.position()).flip();
		assertEquals(body.length + 4, DataTools.readBody(read));
		assertEquals(102, read.getInt());
		byte[] got = new byte[body.length];
		read.get(got);
		assertEquals(new String(body, "UTF-8"), new String(got, "UTF-8"));
		assertEquals(-1, DataTools.readBody(ByteBuffer.wrap("N%&1stray".getBytes("UTF-8"))));
		assertEquals(-1, DataTools.readBody(ByteBuffer.wrap("N%".getBytes("UTF-8"))));
	}
}
