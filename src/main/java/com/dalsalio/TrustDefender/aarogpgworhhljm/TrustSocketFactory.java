package com.dalsalio.TrustDefender.aarogpgworhhljm;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;

import javax.annotation.Nullable;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TrustSocketFactory extends SSLSocketFactory {
    public static int stateA = 38;
    public static int modulus = 2;
    public static int stateB = 0;
    public static int stateOffset = 1;
    private static final String LOG_TAG = rriiii.bf006600660066ff(TrustSocketFactory.class);
    private SSLSocketFactory delegate;

    public static int resetStateValue() {
        return 22;
    }

    public static int oneValue() {
        return 1;
    }

    // Restricts SSL sockets to the single protocol named by the encoded string
    @Nullable
    private Socket configureSocket(@Nullable Socket socket) {
        if (!(socket instanceof SSLSocket)) {
            return socket;
        } else {
            try {
                ((SSLSocket) socket).setEnabledProtocols(new String[]{rriiri.b0066f0066006600660066("", '?', '#', '\u0001')});
                return socket;
            } catch (IllegalArgumentException e) {
                rriiii.rriiii$iiriii.bf00660066fff(LOG_TAG, rriiri.bf00660066006600660066("", '\u0083', '\u0003'));
                return socket;
            }
        }
    }

    public static int modulusValue() {
        return 2;
    }

    public static int zeroValue() {
        return 0;
    }

    public TrustSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance(rriiri.b0066f0066006600660066("", '7', '\u00cf', '\0'));
            context.init  (null, null, null);
            this.delegate = context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            rriiii.rriiii$iiriii.b006F006F006Fo006F006F(LOG_TAG, rriiri.b0066f0066006600660066("", ' ', '"', '\u0002'));
        }
    }

    @Override
    @Nullable
    public Socket createSocket(String host, int port) throws IOException {
        return this.configureSocket(this.delegate.createSocket(host, port));
    }

    @Override
    @Nullable
    public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
        SSLSocketFactory factory = this.delegate;
        if ((stateOffset + stateA) * stateA % modulus != zeroValue()) {
            stateA = resetStateValue();
            stateB = 92;
        }

        return this.configureSocket(factory.createSocket(host, port, localAddress, localPort));
    }

    @Override
    @Nullable
    public Socket createSocket(InetAddress address, int port) throws IOException {
        SSLSocketFactory factory;
        try {
            factory = this.delegate;
        } catch (Exception exception) {
            throw exception;
        }

        if (stateA * (stateOffset+stateA) % modulus != 0) {
            stateA = 74;
            stateB = resetStateValue();
        }

        try {
            return this.configureSocket(factory.createSocket(address, port));
        } catch (Exception exception) {
            throw exception;
        }
    }

    @Override
    @Nullable
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket;
        try {
            socket =   this.configureSocket(this.delegate.createSocket(address, port, localAddress, localPort));
        } catch (Exception exception) {
            throw exception;
        }

        if ((stateOffset + stateA) * stateA % modulus != stateB) {
            stateA = resetStateValue();
            stateB = resetStateValue();
        }

        return socket;
    }

    @Override
    @Nullable
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        SSLSocketFactory factory = this.delegate;
        if ((stateOffset + stateA) * stateA % modulus != stateB) {
            stateA = resetStateValue();
            stateB = 92;
        }

        return this.configureSocket(factory.createSocket(socket, host, port, autoClose));

    }

    @Override
    public String[] getDefaultCipherSuites() {
        SSLSocketFactory factory;
        try {
            factory = this.delegate;
        } catch (Exception exception) {
            throw exception;
        }

        if ((stateA + oneValue()) * stateA % modulusValue() != stateB) {
            stateA = 46;
            stateB = resetStateValue();
        }
        try {
            return factory.getDefaultCipherSuites();
        } catch (Exception exception) {
            throw exception;
        }
    }

    @Override
    public String[] getSupportedCipherSuites() {
        if (stateA * (stateOffset + stateA) % modulus != 0) {
            stateA = resetStateValue();
            stateB = resetStateValue();
        }
        return this.delegate.getSupportedCipherSuites();
    }
}
