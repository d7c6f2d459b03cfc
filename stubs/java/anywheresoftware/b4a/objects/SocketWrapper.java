// Stand-in for B4A's Network library sockets; only its ServerSocketWrapper (used to learn the device's IP) is used.
package anywheresoftware.b4a.objects;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.SocketException;
import java.util.Collections;

import anywheresoftware.b4a.BA;

public class SocketWrapper {
	public static class ServerSocketWrapper {
		private ServerSocket server;

		/** Listens on port (eventName would receive new connections; the app never listens). */
		public void Initialize(BA ba, int port, String eventName) throws IOException {
			server = new ServerSocket(port);
		}

		/** The first non-loopback IPv4 address of an interface that is up, "127.0.0.1" when there is none. */
		public String GetMyIP() throws SocketException {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
				if (ni.isUp())
					for (InetAddress a : Collections.list(ni.getInetAddresses()))
						if (a instanceof Inet4Address && !a.isLoopbackAddress())
							return a.getHostAddress();
			return "127.0.0.1";
		}

		public void Close() throws IOException {
			if (server != null)
				server.close();
			server = null;
		}
	}
}
