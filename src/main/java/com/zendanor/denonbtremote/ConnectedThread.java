/*
 * Wraps one connected socket. The send methods build a frame and write it on the caller's thread,
 * while run() blocks on the input stream in a loop and passes each read to owner.view.writeData. A
 * frame holds bytes 65 and 84, then operation, element, a length byte, the payload, and a checksum
 * that makes length byte plus payload plus checksum sum to 0 modulo 256. Write IOExceptions are
 * only logged. A read IOException, which cancel() also causes by closing the socket, ends the loop
 * and calls owner.connectionLost().
 */
package com.zendanor.denonbtremote;

import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ConnectedThread extends Thread {

	private final BluetoothSocket socket;
	private final InputStream inputStream;
	private final OutputStream outputStream;
	final BluetoothConnector owner;

	/**
	 * If getting either stream fails, the error is only logged and that stream field stays null.
	 */
	public ConnectedThread(BluetoothConnector owner, BluetoothSocket socket) {
		this.owner = owner;
		this.socket = socket;
		InputStream tmpIn = null;
		OutputStream tmpOut = null;
		try {
			tmpIn = socket.getInputStream();
			tmpOut = socket.getOutputStream();
		} catch (IOException e) {
			if(owner.debugLog)
				Log.e(owner.logTag, "connected thread error", e);
		}
		inputStream = tmpIn;
		outputStream = tmpOut;
	}

	public void sendShortCommand(int operation, int element){
        // This is a zero-length frame: its length and checksum bytes are both 0, which meets the
        // same sum rule.
        byte[] packet = {65,84,(byte)operation,(byte)element,0,0};
		try {
			outputStream.write(packet);
		} catch (IOException e) {
			if(owner.debugLog)
				Log.e(owner.logTag, "Exception during write", e);
		}
		if(owner.debugLog){
			String temp = "SendData:";
			for(int i = 0; i < packet.length; i++)temp+=" "+Integer.toHexString(packet[i] & 0xff);
			if(owner.debugLog)
				Log.i(owner.logTag, temp);
		}
	}

	public void sendCommand(int operation, int element, int value){
		int packet_length = 7;
		byte[] packet_buffer = new byte[packet_length];
		packet_buffer[0] = 65;
		packet_buffer[1] = 84;
		packet_buffer[2] = (byte)operation;
		packet_buffer[3] = (byte)element;
		packet_buffer[4] = 1;
		packet_buffer[5] = (byte)value;
		// The checksum is the two's-complement negation of the length 1 plus value. For value 0x10
		// the sum is 0x11, so the last byte is 0xEF.
		packet_buffer[6] = (byte) (~(byte) (packet_buffer[5] + 0x1) + 0x1);
		try {
			outputStream.write(packet_buffer);
		} catch (IOException e) {
			if(owner.debugLog)
				Log.e(owner.logTag, "Exception during write", e);
		}
		if(owner.debugLog){
			String temp = "SendData:";
			for(int i = 0; i < packet_length; i++)temp+=" "+Integer.toHexString(packet_buffer[i] & 0xff);
			if(owner.debugLog)
				Log.i(owner.logTag, temp);
		}
	}
	

	public void sendPayload(int operation, int element, int length, byte[] payload){
        // Frame size is five header bytes, the payload and one checksum byte, and payload must
        // hold at least length entries. For length 2 with payload 01 02, the sum with the length
        // is 5, so the checksum is 0xFB.
        int packet_length = length + 6;
		byte[] packet_buffer = new byte[packet_length];
		byte checksum = (byte) length;
		packet_buffer[0] = 65;
		packet_buffer[1] = 84;
		packet_buffer[2] = (byte)operation;
		packet_buffer[3] = (byte)element;
		packet_buffer[4] = (byte)length;
		for(int i = 0; i < length; i++){
			packet_buffer[i + 5] = payload[i];
			checksum += payload[i];
		}
		packet_buffer[length + 5] = (byte) (~checksum + 0x1);
		try {
			outputStream.write(packet_buffer);
		} catch (IOException e) {
			if(owner.debugLog)
				Log.e(owner.logTag, "Exception during write", e);
		}
		if(owner.debugLog){
			String temp = "SendData:";
			for(int i = 0; i < packet_length; i++)temp+=" "+Integer.toHexString(packet_buffer[i] & 0xff);
			if(owner.debugLog)
				Log.i(owner.logTag, temp);
		}
	}

	public void cancel() {
		try {
			socket.close();
		} catch (IOException e) {
			if(owner.debugLog)
				Log.e(owner.logTag, "error.", e);
			return;
		}
		try {
			Thread.sleep(1000);
		} catch (Exception e) {

		}
	}

	public void run() {
        byte[] buffer = new byte[1024];
        String tlog = "";
        int readSize;
        while (true) {
            try {
            	tlog = "";
            	readSize=inputStream.read(buffer);
        		if(owner.debugLog){
        			for(int i=0;i<readSize;i++){
        				tlog += " "+Integer.toHexString(buffer[i] & 0xff);
        			}
        			if(owner.debugLog)
        				Log.i(owner.logTag, "Input Data: "+tlog);
        		}
            	if(readSize>0){
            		if(!(owner.view.writing))
            			if(owner.debugLog)
                            Log.w(owner.logTag, "Can't Write to Buffer");
            	}
                // The same 1024-byte buffer is refilled by the next read. Data is passed on even
                // when view.writing is false; that case is only logged.
                owner.view.writeData(readSize, buffer);
            } catch (IOException e) {
                owner.connectionLost();
                break;
            }
        }
    }
}
