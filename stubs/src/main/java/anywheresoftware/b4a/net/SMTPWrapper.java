// Stands in for the runtime's SMTP client, over Jakarta Mail (angus-mail). The server goes through the host map
// of HttpClientWrapper, so mail reaches the stand-in SMTP receiver on this machine and nothing leaves it.
package anywheresoftware.b4a.net;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.objects.collections.List;

import jakarta.mail.Message;
import jakarta.mail.Multipart;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import java.util.Properties;

public class SMTPWrapper {
    public static final String AUTH_LOGIN = "LOGIN";
    public String MailFrom = "";
    public String Sender = "";
    private String server, user, password, eventName, authMethod, subject = "", body = "";
    private int port;
    private boolean startTLS;
    private List to, cc, bcc;
    private final java.util.List<java.io.File> attachments = new java.util.ArrayList<>();

    /** Send raises eventname_messagesent(success). */
    public void Initialize(String server, int port, String user, String password, String eventName) {
        this.server = server;
        this.port = port;
        this.user = user;
        this.password = password;
        this.eventName = eventName.toLowerCase();
        to = new List();
        to.Initialize();
        cc = new List();
        cc.Initialize();
        bcc = new List();
        bcc.Initialize();
    }

    public void setAuthMethod(String method) {
        authMethod = method;
    }

    public void setStartTLSMode(boolean startTLS) {
        this.startTLS = startTLS;
    }

    public List getTo() {
        return to;
    }

    public List getCC() {
        return cc;
    }

    public List getBCC() {
        return bcc;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void AddAttachment(String dir, String fileName) {
        attachments.add(new java.io.File(dir.replace('\\', '/'), fileName.replace('\\', '/')));
    }

    /** Sends in the background, then raises eventname_messagesent(success) on the FX thread. */
    public void Send(BA ba) {
        new Thread(() -> {
            boolean ok = true;
            try {
                send();
            } catch (Exception e) {
                ba.setLastException(e);
                ok = false;
            }
            // The To, CC and BCC lists, subject, body and attachments keep their values after
            // sending in this stub, unlike the runtime's SMTP object, which clears its message
            // fields once Send is called.
            ba.raiseEventFromUI(this, eventName + "_messagesent", ok);
        }).start();
    }

    private void send() throws Exception {
        String[] hostPort = HttpClientWrapper.mapHost(server, port).split(":");
        Properties p = new Properties();
        p.put("mail.smtp.host", hostPort[0]);
        p.put("mail.smtp.port", hostPort.length > 1 ? hostPort[1] : String.valueOf(port));
        p.put("mail.smtp.auth", "true");
        p.put("mail.smtp.starttls.enable", String.valueOf(startTLS));
        // a sender that sets no MailFrom sends as the account it signs in with
        String from = MailFrom.length() > 0 ? MailFrom : user;
        p.put("mail.smtp.from", from);
        if (authMethod != null)
            p.put("mail.smtp.auth.mechanisms", authMethod);
        Session session = Session.getInstance(p);
        MimeMessage m = new MimeMessage(session);
        m.setFrom(new InternetAddress(from));
        if (Sender.length() > 0)
            m.setSender(new InternetAddress(Sender));
        addRecipients(m, Message.RecipientType.TO, to);
        addRecipients(m, Message.RecipientType.CC, cc);
        addRecipients(m, Message.RecipientType.BCC, bcc);
        m.setSubject(subject, "UTF-8");
        if (attachments.isEmpty()) {
            m.setText(body, "UTF-8");
        } else {
            Multipart mp = new MimeMultipart();
            MimeBodyPart text = new MimeBodyPart();
            text.setText(body, "UTF-8");
            mp.addBodyPart(text);
            for (java.io.File f : attachments) {
                MimeBodyPart a = new MimeBodyPart();
                a.attachFile(f);
                mp.addBodyPart(a);
            }
            m.setContent(mp);
        }
        Transport.send(m, user, password);
    }

    private static void addRecipients(MimeMessage m, Message.RecipientType type, List l) throws Exception {
        for (int i = 0; i < l.getSize(); i++)
            m.addRecipient(type, new InternetAddress(BA.ObjectToString(l.Get(i))));
    }
}
