/*
 * Builds the client socket in the constructor and connects it when run() executes on this thread,
 * so a caller constructs it, calls start(), and may call cancel() from another thread. The socket
 * kind follows the static RemoteControlView.connectionType. A value of 0 looks up owner.SPP_UUID,
 * and any other value calls createInsecureRfcommSocket by reflection. The code passed to
 * reportConnectFailure is 0 for an IOException during connect and 1 for a NullPointerException.
 */
package com.zendanor.denonbtremote;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Opens an RFCOMM connection to one device on its own thread. On success it hands the socket to
 * the owner; on failure it reports the error and calls owner.startListening().
 */
class ConnectThread extends Thread {
	
	private BluetoothSocket socket ;

	private final BluetoothDevice device;
	final BluetoothConnector owner;
	
	public ConnectThread(BluetoothConnector owner, BluetoothDevice device) {
        this.owner = owner;
		if(owner.debugLog)
			Log.i(owner.logTag, "device="+device);
		this.device = device;
		if(owner.debugLog)
			Log.i(owner.logTag, "test spp connect type: "+RemoteControlView.connectionType);
		if(RemoteControlView.connectionType == 0){
			try {
				this.socket = device.createInsecureRfcommSocketToServiceRecord(owner.SPP_UUID);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			Method method = null;
			try {
				method = device.getClass().getMethod("createInsecureRfcommSocket", new Class[] { int.class });
			} catch (java.lang.SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
			try {
				// The reflective call passes 2 as the RFCOMM channel. Exceptions caught here are
				// printed and leave socket null.
				this.socket = (BluetoothSocket) method.invoke(device, 2);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
	}
	
    /**
     * Closing the socket aborts a blocking connect() in run(). After a successful close the
     * calling thread sleeps for one second; a null socket or a failed close returns at once.
     */
    public void cancel() {
        try {
        	if(socket == null) {
            	if(owner.debugLog)
                    Log.w(owner.logTag, "ConnectThread mmSocket is null, method<cancel>");
            	return;
        	} else {
        		socket.close();
        	}
        } catch (IOException e) {
            if(owner.debugLog)
                Log.e(owner.logTag, "close() of connect socket failed", e);
            return;
        }
        try {
			Thread.sleep(1000);
		} catch (Exception e) {
		}
    }
    
	public void run() {
    	// Discovery is cancelled first because an ongoing scan slows a connection attempt on
    	// Android.
    	if(owner.bluetoothAdapter.isDiscovering()) {
    		owner.bluetoothAdapter.cancelDiscovery();
    	}
        try {        	
            // A null socket only sends handler message 3. It does not call reportConnectFailure or
            // startListening.
            if(socket == null) {
                if(owner.debugLog)
                    Log.e(owner.logTag, "Socket is null Terminate for BT Recovery");
    			Message msg = owner.handler.obtainMessage(3);
    			owner.handler.sendMessage(msg);                
    			return;
            } else {
                try {
                	// connect() blocks until the link is up or fails. On failure, both catch paths
                	// report a code, close the socket and call startListening().
                	socket.connect();
                } catch (java.lang.NullPointerException e) {
                    if(owner.debugLog)
                        Log.w(owner.logTag, "*********** connect error, mmSocket: " + socket + " ************");
                    e.printStackTrace();
                    owner.reportConnectFailure(1);
                    try {
                        if(socket != null) {
                            socket.close();
                        } else {
                            if(owner.debugLog)
                                Log.w(owner.logTag, "ConnectThread mmSocket is null");
                        }
                    } catch (IOException e2) {
                        if(owner.debugLog)
                            Log.e(owner.logTag, "unable to close() socket during connection failure", e2);
                    }
                    owner.startListening();
                    return;
                }
            }
        } catch (IOException e) {
        	// The stack trace is rendered into a string so it can be logged as one message under
        	// its own tag.
        	StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            String stackTrace = sw.toString();
            if(owner.debugLog)
                Log.e("StackTraceExampActivity", stackTrace);
            if(owner.debugLog)
                Log.w(owner.logTag, "Connect fail");
            owner.reportConnectFailure(0);
            try {
                if(socket != null) {
                    socket.close();
                } else {
                    if(owner.debugLog)
                        Log.w(owner.logTag, "ConnectThread mmSocket is null");
                }
            } catch (IOException e2) {
                if(owner.debugLog)
                    Log.e(owner.logTag, "unable to close() socket during connection failure", e2);
            }
            owner.startListening();
            return;
        }
    	// Reached only after connect() returned normally. The owner's connectThread reference is
    	// cleared while holding the owner's lock, and then the socket and device are handed over.
    	synchronized(owner) {
    		owner.connectThread = null;
        }
        owner.connected(socket, device);
    }
}
