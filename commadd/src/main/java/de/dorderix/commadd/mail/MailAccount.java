/*
 * Mail account keyed by a lowercased name, with inbox and outbox lists of Mail. sendMail puts one
 * Mail object into the sender's outbox and the recipient's inbox. Subject lookups and deletions
 * ignore case and check the inbox first. Each account is stored through SLAPI as one .bin file per
 * name.
 */
package de.dorderix.commadd.mail;

import de.dorderix.commadd.io.SLAPI;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.LinkedList;

public class MailAccount implements Serializable {
    
    private static final long serialVersionUID = -8316333461892833456L;
    
    String name;
    LinkedList<Mail> in, out;
    
    public MailAccount(String name) {
        this.name = name.toLowerCase();
        in = new LinkedList<Mail>();
        out = new LinkedList<Mail>();
    }
    
    /**
     * Keeps the given lists themselves, not copies, so later changes through either reference
     * affect both.
     */
    public MailAccount(String name, LinkedList<Mail> in, LinkedList<Mail> out) {
        this.name = name.toLowerCase();
        this.in = in;
        this.out = out;
    }
    
    public String getName() {
        return name;
    }
    
    public LinkedList<Mail> getInput() {
        return in;
    }
    
    public LinkedList<Mail> getOutput() {
        return out;
    }
    
    public void clearMemory() {
        in.clear();
        out.clear();
    }
    
    /**
     * Neither account is written to disk here; persisting the change needs saveAccount on each.
     */
    public void sendMail(MailAccount ma, Mail m) {
        out.add(m);
        ma.receiveMail(m);
    }
    
    public void receiveMail(Mail m) {
        in.add(m);
    }
    
    public Mail getMail(String subj) {
        for(int i = 0; i < in.size(); i++) {
            Mail m = in.get(i);
            if(m.getSubject().equalsIgnoreCase(subj))
                return m;
        }
        for(int i = 0; i < out.size(); i++) {
            Mail m = out.get(i);
            if(m.getSubject().equalsIgnoreCase(subj))
                return m;
        }
        return null;
    }
    
    /**
     * Removes only the first matching mail, inbox before outbox; if none matches, nothing changes.
     */
    public void deleteMail(String subj) {
        for(int i = 0; i < in.size(); i++) {
            Mail m = in.get(i);
            if(m.getSubject().equalsIgnoreCase(subj)) {
                in.remove(i);
                return;
            }
        }
        for(int i = 0; i < out.size(); i++) {
            Mail m = out.get(i);
            if(m.getSubject().equalsIgnoreCase(subj)) {
                out.remove(i);
                return;
            }
        }
    }
    
    /**
     * Falls back to a new empty account when the path is rejected or SLAPI.load returns null.
     */
    public static MailAccount loadAccount(String name) {
        File file = accountFile(name.toLowerCase());
        if(file == null)
            return new MailAccount(name.toLowerCase());
        MailAccount ma = (MailAccount) SLAPI.load(file);
        if(ma == null)
            return new MailAccount(name.toLowerCase());
        return ma;
    }
    
    public boolean saveAccount() {
        File file = accountFile(name);
        if(file == null)
            return false;
        return SLAPI.save(this, file);
    }
    
    /**
     * Resolves relative to the working directory; returns null if the canonical path leaves the
     * mail directory, e.g. for a name like "../x", or if resolving throws IOException.
     */
    private static File accountFile(String name) {
        File dir = new File("plugins/Commadd/data/mail");
        File file = new File("plugins/Commadd/data/mail/"+name+".bin");
        try {
            String base = dir.getCanonicalPath() + File.separator;
            // The trailing separator keeps a sibling folder such as mailbox from passing the
            // prefix test.
            if(!file.getCanonicalPath().startsWith(base))
                return null;
        } catch(IOException e) {
            return null;
        }
        return file;
    }
    
}
