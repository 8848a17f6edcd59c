/*
 * Listens for an incoming RFCOMM connection on a server socket registered with the connector's SPP
 * UUID. An accepted socket goes to the BluetoothConnector while its state is 1 or 2, and is closed
 * when the state is 0 or 3. If the listening socket could not be opened, run starts a replacement
 * AcceptThread and counts the attempt in pendingState; once five attempts have been made it sends
 * handler message 3 instead. cancel closes the socket and resets that counter.
 */
package com.zendanor.denonbtremote;

import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.os.Message;
import android.util.Log;

import java.io.IOException;

class AcceptThread extends Thread {
	final BluetoothConnector owner;

	public AcceptThread(BluetoothConnector connector) {
		super();
		owner = connector;
		BluetoothServerSocket socket = null;
		try {
			if (connector.debugLog)
				Log.i(connector.logTag, "madapter : " + connector.bluetoothAdapter);
			// On IOException serverSocket ends up null, which run treats as a failed listen.
			socket = connector.bluetoothAdapter.listenUsingRfcommWithServiceRecord("AudioCon",
					connector.SPP_UUID);
		} catch (IOException e) {
			if (connector.debugLog)
				Log.e(connector.logTag, "listen() failed", e);
		}
		serverSocket = socket;
	}

	public void cancel() {
		try {
			if (serverSocket != null)
				serverSocket.close();
			// Reached only when close did not throw, so a later listen failure starts the retry
			// count at zero again.
			owner.pendingState = 0;
		} catch (IOException e) {
			if (owner.debugLog)
				Log.e(owner.logTag, "close() of server failed", e);
		}
	}

	public void run() {
		while (true) {
			// Checked only between accepts, since accept blocks until a connection or an
			// exception.
			if(owner.state == 3)
				break;
			
			BluetoothSocket socket = null;

			try {
				if (serverSocket == null) {
					// Example: with pendingState at 4, one more thread is started and the count
					// becomes 5, so the next failure sends message 3 instead.
					if (owner.pendingState < 5) {
						owner.acceptThread = new AcceptThread(owner);
						owner.acceptThread.start();
						owner.pendingState++;
					} else {
						// Notify the handler that listening failed
						Message msg = owner.handler.obtainMessage(3);
						owner.handler.sendMessage(msg);
					}
					// This thread always stops here, and any retry continues in the new thread
					// stored in owner.acceptThread.
					break;
				}
				// This is a blocking call and will only return on a
				// successful connection or an exception
				socket = serverSocket.accept();
			} catch (IOException e) {
				if (owner.debugLog)
					Log.e(owner.logTag, "accept() failed", e);
				break;
			}

			// If a connection was accepted
			if (socket != null) {
				// The state is read and acted on under the connector's monitor, the same lock held
				// by any other code synchronized on it.
				synchronized (owner) {
					// A state outside 0 to 3 matches no case, so the socket is neither handed over
					// nor closed.
					switch (owner.state) {
					case 1:
					case 2:
						// Hand the accepted socket over to the connector.
						owner.connected(socket, socket.getRemoteDevice());
						break;
					case 0:
					case 3:
						// Terminate the unwanted socket.
						try {
							socket.close();
						} catch (IOException e) {
							if (owner.debugLog)
								Log.e(owner.logTag, "Could not close unwanted socket", e);
						}
						break;
					}
				}
			}
		}
	}

	private final BluetoothServerSocket serverSocket;
}
