/*
 * Serializable value object for one mail message, holding sender, recipient, subject and body; the
 * subject is stored lowercased.
 */
package de.dorderix.commadd.mail;

import java.io.Serializable;

public class Mail implements Serializable {
    
    private static final long serialVersionUID = 7529289728902878671L;
    
    String from, to, subj, msg;
    
    public Mail(String from, String to, String subj, String msg) {
        this.from = from;
        this.to = to;
        // Lowercasing here makes stored subjects uniform; a null subject throws
        // NullPointerException.
        this.subj = subj.toLowerCase();
        this.msg = msg;
    }
    
    public String getFrom() {
        return from;
    }
    
    public String getTo() {
        return to;
    }
    
    public String getSubject() {
        return subj;
    }
    
    public String getMessage() {
        return msg;
    }
    
}
