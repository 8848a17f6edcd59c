package com.zendanor.denonbtremote;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Timer;
import java.util.UUID;

import app.resources.UiResources;

/**
 * Owns the thread set for one Bluetooth serial link: an optional accept (server) thread, an
 * outgoing connect thread and the connected thread. Methods that replace these threads are
 * synchronized on this object.
 */
public class BluetoothConnector implements UiResources
{
    // Serial port profile UUID
    static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    
    // Member fields
    final BluetoothAdapter bluetoothAdapter;
    final Handler handler;
    public ConnectedThread connectedThread;
    AcceptThread acceptThread;
    ConnectThread connectThread;
    BluetoothDevice device;
    RemoteControlView view;
    
    // Constants that indicate the current connection state
    private static final int STATE_NONE = 0;       // we're doing nothing
    private static final int STATE_LISTEN = 1;     // now listening for incoming connections
    private static final int STATE_CONNECTING = 2; // now initiating an outgoing connection
    private static final int STATE_CONNECTED = 3;  // now connected to a remote device
    
    /**
     * One of the STATE_ values; written only through setConnectionState so readers that lock this object
     * see a consistent value.
     */
    int state;
    
    int connectionType;
    
    Timer retryTimer;
    
    int pendingState = 0;
    boolean debugLog = false;
    
    String logTag = "bt";
    
    boolean retryEnabled = false;

	/** Whether incoming connections are accepted */
	boolean acceptEnabled = true;
    
    /** Constructor */
    public BluetoothConnector(Context context, Handler mainHandler,
    		RemoteControlView ui)
    {
        // Listening starts as soon as the connector is built, before any connectToDevice call.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        state = STATE_NONE;
        handler = mainHandler;
        view = ui;
        
        //Start server if client connection is enabled
        if (acceptEnabled && acceptThread == null)
        {
        	acceptThread = new AcceptThread(this);
			acceptThread.start();
        }
    }

    /** Report a failed connection attempt 
     * @param code */
    final void reportConnectFailure(int code)
    {
    	// Drops back to listening and flips RemoteControlView.connectionToggle between 0 and 1 on each
    	// failure.
    	if (debugLog)
    		Log.i(logTag, "setState(STATE_LISTEN) called in connectionFailed()");
        setConnectionState(STATE_LISTEN);
        
        RemoteControlView.connectionToggle = 
        		((RemoteControlView.connectionToggle + 1) % 2);
        
        if (debugLog)
        	Log.i(logTag, "connectionFailed() is called");
        
        Log.w(logTag, "Send Fail Code: " + code);
        
        // Send a failure message back to the Activity
        Message msg = handler.obtainMessage(6);
        Bundle bundle = new Bundle();
        bundle.putInt("SPP_CONNECTION_FAIL_CODE", code);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }
    
    
    

    /**
     * Indicate that the connection was lost and notify the UI Activity.
     */
    final void connectionLost()
    {
    	setConnectionState(STATE_LISTEN);
    	
        // Send a failure message back to the Activity
        Message msg = handler.obtainMessage(1);
        Bundle bundle = new Bundle();
        bundle.putString("toast", "Device connection was lost");
        msg.setData(bundle);
        handler.sendMessage(msg);
        
        // The display is reset before listening restarts, so the UI never shows stale device state
        // while waiting.
        view.reset();

		//Start server if client connection is enabled
		synchronized (this)
		{
			if (acceptEnabled && acceptThread == null)
			{
				acceptThread = new AcceptThread(this);
				acceptThread.start();
			}
		}
		
        //Restart Connecting to the device
        if (retryEnabled)
        {
            LinkLossReconnectTask connectRetryTask =
            		new LinkLossReconnectTask(this);
            
            // A retry is scheduled only while retryTimer is null; once set, later losses schedule
            // no new reconnect until it is cleared.
            if (retryTimer == null)
            {
            	retryTimer = new Timer();
            	// Reconnect runs once, 1000 ms after the loss, on the timer's own thread.
            	retryTimer.schedule(connectRetryTask, 1000);
            }
        }
    }
    
    /** 
     * Set current connection state
     */
    private synchronized void setConnectionState(int state)
    {
        this.state = state;
    }

	public void relayEvent(int command, int data0)
	{
		ConnectedThread thread;

		// The thread reference is copied under the lock and the write happens outside it, so a
		// slow send does not block state changes. Calls made while not connected are dropped
		// silently.
		synchronized(this) 
		{
			if (state != STATE_CONNECTED)
				return;
			
			thread = connectedThread;
		}
			
		if (thread != null)
			thread.sendShortCommand(command, data0);
	}

	public void relayEventWithExtra(int command, int data0, int data1)
	{
		ConnectedThread thread;
		
		synchronized(this) 
		{
			if (state != STATE_CONNECTED)
				return;
			
			thread = connectedThread;
		}
			
		if (thread != null)
			thread.sendCommand(command, data0, data1);
	}

	public void relayPacket(int command, int data0, int data1, byte[] payload)
	{
		ConnectedThread thread;
		
		synchronized(this) 
		{
			if (state != STATE_CONNECTED)
				return;
			
			thread = connectedThread;
		}
			
		if (thread != null)
			thread.sendPayload(command, data0, data1, payload);
	}
	
    /**
     * Start the ConnectThread to initiate a connection to a remote device.
     * @param device  The BluetoothDevice to connect
     */
    public synchronized void connectToDevice(BluetoothDevice device) 
    {
        // Remembered so a delayed retry task can connect to the same device.
        this.device = device;
        
        // Cancel any thread currently running a connection
        if (!retryEnabled)
        {
            if (state == STATE_CONNECTING && connectThread != null)
            {
                connectThread.cancel(); 
                connectThread = null;
            }

            if (acceptEnabled && acceptThread != null)
            {
    			acceptThread.cancel();
    			acceptThread = null;
    		}

            // If a link is already up, this call only tears it down and arms retryEnabled. The
            // state is left unchanged and no new connection starts, so a second call is needed to
            // reconnect.
            if (connectedThread != null)
            {
            	connectedThread.cancel();
            	connectedThread = null;
            	
            	retryEnabled = true;
            	
            	return;
            }   
        }

        // Start the thread to connect with the given device if retry not enabled
        if (retryEnabled)
        {
            DelayedConnectThreadTask connectRetryTask = new DelayedConnectThreadTask(this);
            (new Timer()).schedule(
            		connectRetryTask, 1000);
        }
        else
        {
        	connectThread = new ConnectThread(this, this.device);
        	connectThread.start();
        }
        setConnectionState(STATE_CONNECTING);
        
        // Retry is one-shot: cleared after each attempt, whichever path was taken.
        retryEnabled = false;
    }

    /**
     * Start the ConnectedThread to begin managing a Bluetooth connection
     * @param socket  The BluetoothSocket on which the connection was made
     * @param device  The BluetoothDevice that has been connected
     */
    public synchronized void connected(BluetoothSocket socket, BluetoothDevice
            device) 
    {
        // Cancel the thread that completed the connection
        if (connectThread != null) 
        {
        	// Cancelled even though it just succeeded; the socket it produced is now owned by the
        	// new ConnectedThread.
        	connectThread.cancel();
        }
        
        connectThread = null;

        // Cancel any thread currently running a connection
        if (connectedThread != null) 
        {
        	connectedThread.cancel();
        }
        
        connectedThread = null;
        
        // Cancel the accept thread because we only want to connect to one device 
        if (acceptEnabled && acceptThread != null) 
        {
        	if (debugLog)
        		Log.i(logTag, "In AudioController.stop() mAcceptThread.cancel() is called");
	        
        	acceptThread.cancel();
	        acceptThread = null;
		}

        // Start the thread to manage the connection and perform transmissions
        connectedThread = new ConnectedThread(this, socket);
        connectedThread.start();

        // Send the name of the connected device back to the UI Activity
        Message msg = handler.obtainMessage(0);
        Bundle bundle = new Bundle();
        // Keys "0" and "1" carry the device name and address; the name may be null if the remote
        // has not reported one.
        bundle.putString("0", device.getName());
        bundle.putString("1", device.getAddress());
        msg.setData(bundle);
        handler.sendMessage(msg);

        //Report SPP state
        setConnectionState(STATE_CONNECTED);
    }
    
    /**
     * Return the current connection state. */
    public synchronized int getState()
    {
        return state;
    }
    
    /**
     * Cancel running connections and start AcceptThread to begin a
     * session in listening (server) mode. */
    public synchronized void startListening()
    {
        // Cancel any thread attempting to make a connection
        if (connectThread != null) 
        {
        	connectThread.cancel();
        	connectThread = null;
        }

        // Cancel any thread currently running a connection
        if (connectedThread != null) 
        {
        	connectedThread.cancel();
        	connectedThread = null;
        }
        
        // Start the thread to listen on a BluetoothServerSocket
        if (acceptEnabled)
        {
			// An accept thread that is already running is kept, not restarted.
			if (acceptThread == null)
			{
				acceptThread = new AcceptThread(this);
				acceptThread.start();
			}
			else
			{
	        	if (debugLog)
	        		Log.i(logTag, "AudioController.start() is called, but mAcceptThread != null");
	        }
		}
        setConnectionState(STATE_LISTEN);
    }

    /** Stop all threads */
    public synchronized void stop()
    {
        // Cancel any thread attempting to make a connection
        if (connectThread != null) 
        {
        	connectThread.cancel();
        }
        
        connectThread = null;

        // Cancel any thread currently running a connection
        if (connectedThread != null) 
        {
        	connectedThread.cancel();
        }
        
        connectedThread = null;
        
        // Cancel the accept thread because we only want to connect to one device 
        if (acceptEnabled && acceptThread != null) 
        {
	        if (debugLog)
	        	Log.i(logTag, "In AudioController.stop() mAcceptThread.cancel() is called");
	        
	        acceptThread.cancel();
	        acceptThread = null;
		}
        // The accept thread is left running when acceptEnabled is false; only the connect and
        // connected threads are always stopped.
        setConnectionState(STATE_NONE);
    }
}
