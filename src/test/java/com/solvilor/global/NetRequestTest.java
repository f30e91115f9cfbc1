/*
 * Checks which NetRequest callback fires for a 404 from AdServer and for a refused connection on
 * loopback.
 */
package com.solvilor.global;

import static org.junit.Assert.assertEquals;

import com.solvilor.WaitFor;
import com.solvilor.stubs.AdServer;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** NetRequest's error paths: a status other than 200, and no server at all. */
@RunWith(RobolectricTestRunner.class)
public class NetRequestTest {

	private static String request(String url) throws Exception {
		String[] heard = new String[1];
		NetRequest request = new NetRequest(RuntimeEnvironment.getApplication());
		request.execute(url);
		// Setting the listener after execute works because NetRequest reads it only in
		// onPostExecute, which runs when WaitFor idles the looper.
		request.setOnSuccessListener(new NetRequest.OnSuccessListener() {
			public void doSuccess(String result) {
				heard[0] = "success";
			}

			public void doServerError() {
				heard[0] = "server error";
			}

			public void doError() {
				heard[0] = "error";
			}
		});
		WaitFor.until(() -> heard[0] != null);
		return heard[0];
	}

	@Test
	public void errorsReachTheirCallbacks() throws Exception {
		AdServer ads = AdServer.start();
		try {
			// AdServer answers 404 for an adst it does not list.
			assertEquals("server error", request("http://ads.example/Mobtracks/ads_tracking.php?adst=unknown"));
		} finally {
			ads.stop();
		}
		int closedPort;
		// Port 0 takes a free port, and closing the socket leaves that port with no listener, so
		// the request is refused.
		try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			closedPort = s.getLocalPort();
		}
		assertEquals("error", request("http://127.0.0.1:" + closedPort + "/"));
	}
}
