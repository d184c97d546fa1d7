// Stands in for the SMTP servers the program sends mail through (the login code e-mail, the policy and event
// mails): accepts every message on 127.0.0.1 (any AUTH is taken, no TLS is offered) and writes each one, as
// received, to a file of the mail folder, where the user reads it.
package standins;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Each accepted connection gets its own thread running one SMTP session, and each DATA body is
 * saved with its leading dots unstuffed.
 */
public class SmtpReceiver extends Thread {
    private final ServerSocket server;
    private final Path folder;

    public SmtpReceiver(int port, Path folder) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        this.folder = folder;
    }

    @Override
    public void run() {
        while (true) {
            try {
                Socket s = server.accept();
                new Thread(() -> session(s)).start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void session(Socket s) {
        try (s; BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                OutputStream out = s.getOutputStream()) {
            send(out, "220 localhost stand-in SMTP");
            String line;
            while ((line = in.readLine()) != null) {
                String cmd = line.toUpperCase();
                if (cmd.startsWith("EHLO")) {
                    send(out, "250-localhost\r\n250-AUTH LOGIN PLAIN\r\n250 8BITMIME");
                } else if (cmd.startsWith("HELO")) {
                    send(out, "250 localhost");
                } else if (cmd.startsWith("AUTH LOGIN")) {
                    // user and password come as two more lines unless the user came with the command
                    if (line.trim().split(" ").length < 3) {
                        send(out, "334 VXNlcm5hbWU6");
                        in.readLine();
                    }
                    send(out, "334 UGFzc3dvcmQ6");
                    in.readLine();
                    send(out, "235 Authenticated");
                } else if (cmd.startsWith("AUTH PLAIN")) {
                    if (line.trim().split(" ").length < 3) {
                        send(out, "334 ");
                        in.readLine();
                    }
                    send(out, "235 Authenticated");
                } else if (cmd.equals("DATA")) {
                    send(out, "354 End with <CR><LF>.<CR><LF>");
                    StringBuilder msg = new StringBuilder();
                    while ((line = in.readLine()) != null && !line.equals("."))
                        msg.append(line.startsWith(".") ? line.substring(1) : line).append("\r\n");
                    Path f = folder.resolve(StandIns.stamp() + ".eml");
                    Files.writeString(f, msg);
                    System.out.println("Mail kept in " + f);
                    send(out, "250 OK");
                } else if (cmd.equals("QUIT")) {
                    send(out, "221 Bye");
                    return;
                } else {
                    // Every other command, MAIL FROM and RCPT TO included, gets 250 OK unchecked,
                    // whereas a real SMTP server answers an unrecognised command with 500 or 502.
                    send(out, "250 OK");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void send(OutputStream out, String reply) throws IOException {
        out.write((reply + "\r\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }
}
