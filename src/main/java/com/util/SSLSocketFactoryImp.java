/*
 * Adapts the Apache HttpClient SSL socket factory so that both socket-creating overrides take
 * their sockets from this class's TLS context. That context is set up with the platform's default
 * key and trust handling, and the truststore given to the constructor goes only to the superclass.
 */
package com.util;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;

import org.apache.http.conn.ssl.SSLSocketFactory;

@SuppressWarnings("deprecation")
public class SSLSocketFactoryImp extends SSLSocketFactory{
	/**
	 * This is created before the constructor body runs, and getInstance can throw
	 * NoSuchAlgorithmException, which is why the constructor declares it.
	 */
	final SSLContext sslContext = SSLContext.getInstance("TLS");
	
	public SSLSocketFactoryImp(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException{
		super(truststore);
		// platform default trust managers validate the server certificate chain
		sslContext.init(null, null, null);
	}
	
	
	@Override
	public Socket createSocket(Socket socket, String host, int port,
			boolean autoClose) throws IOException, UnknownHostException {
		// Layers TLS over a socket that is already connected; when autoClose is true, closing the
		// TLS socket also closes the socket beneath it.
		return sslContext.getSocketFactory().createSocket(socket,host,port,autoClose);
	}


	@Override
	public Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}
}
