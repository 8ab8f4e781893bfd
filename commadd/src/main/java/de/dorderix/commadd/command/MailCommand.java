/*
 * Runs the /mail subcommands for the calling player against that player's MailAccount, which is
 * loaded by name. args[0] picks the branch: send, in, out, clear, read, delete or help. Most
 * branches only read or change the loaded account, but send also loads and changes the recipient's
 * account. After any branch, the caller's account is saved, including for bare /mail or an unknown
 * subcommand, so every path ends with a write.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;
import de.dorderix.commadd.mail.Mail;
import de.dorderix.commadd.mail.MailAccount;

import java.util.Iterator;

import org.bukkit.ChatColor;

public class MailCommand implements Command {
	
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		// Console and other non-player senders are turned away before any account is loaded or
		// saved.
		User player = null;
		if(sender instanceof User)
			player = (User)sender;
		if(player == null) {
			sender.sendMessage(ChatColor.RED + "This command is only for player");
		} else {
			// The account is loaded before the subcommand is checked, so even the help screen
			// costs one load and one save.
			MailAccount ma = MailAccount.loadAccount(player.getName());
			if(args.length == 0) {
				sender.sendMessage(ChatColor.GOLD + "MailAccount");
				sender.sendMessage(ChatColor.YELLOW + "Type " + ChatColor.WHITE + "/mail help" + ChatColor.YELLOW + " for list of commands");
			} else if(args[0].equalsIgnoreCase("send")) {
				// At least one body word is needed: /mail send <player> <subject> <word> already
				// gives four arguments, so three is too few.
				if(args.length >= 4) {
					// If the recipient's name matches the caller's own, ignoring case, the already
					// loaded object is reused. The send and both saves then all act on that one
					// object.
					MailAccount mb = args[1].equalsIgnoreCase(ma.getName()) ? ma : MailAccount.loadAccount(args[1]);
					// The body is every argument from index 3 on, joined by single spaces. For
					// example, args {"send","Bob","Hi","see","you"} give the subject "Hi" and the
					// body "see you".
					StringBuilder sb = new StringBuilder(args[3]);
					for(int i = 4; i < args.length; i++) {
						sb.append(" ");
						sb.append(args[i]);
					}
					Mail m = new Mail(ma.getName(), mb.getName(), args[2], sb.toString());
					ma.sendMail(mb, m);
					sender.sendMessage(ChatColor.GOLD + "MailAccount");
					sender.sendMessage(ChatColor.YELLOW + "Successfully sent mail to " + mb.getName());
					// Only the recipient is saved here; the caller's side is written by the save
					// at the end of execute.
					mb.saveAccount();
				} else {
					sender.sendMessage(ChatColor.GOLD + "MailAccount");
					sender.sendMessage(ChatColor.YELLOW + "Type " + ChatColor.WHITE + "/mail help" + ChatColor.YELLOW + " for list of commands");
				}
			} else if(args[0].equalsIgnoreCase("in")) {
				sender.sendMessage(ChatColor.GOLD + "MailAccount");
				sender.sendMessage(ChatColor.YELLOW + "Input");
				// Each received mail is printed on its own line using the text
				// commadd.formatMailIn builds. An empty inbox prints only the two header lines.
				Iterator<Mail> it = ma.getInput().iterator();
				while(it.hasNext()) {
					Mail m = it.next();
					sender.sendMessage(ChatColor.YELLOW + commadd.formatMailIn(m));
				}
			} else if(args[0].equalsIgnoreCase("out")) {
				sender.sendMessage(ChatColor.GOLD + "MailAccount");
				sender.sendMessage(ChatColor.YELLOW + "Output");
				Iterator<Mail> it = ma.getOutput().iterator();
				while(it.hasNext()) {
					Mail m = it.next();
					sender.sendMessage(ChatColor.YELLOW + commadd.formatMailOut(m));
				}
			} else if(args[0].equalsIgnoreCase("clear")) {
				sender.sendMessage(ChatColor.GOLD + "MailAccount");
				ma.clearMemory();
				sender.sendMessage(ChatColor.YELLOW + "Successfully cleared memory");
			} else if(args[0].equalsIgnoreCase("read")) {
				if(args.length < 2) {
					sender.sendMessage(ChatColor.GOLD + "MailAccount");
					sender.sendMessage(ChatColor.YELLOW + "Type " + ChatColor.WHITE + "/mail help" + ChatColor.YELLOW + " for list of commands");
				} else {
					// The key is args[1], which the help text calls the subject. Only that one
					// word is used, and any further arguments are ignored.
					Mail m = ma.getMail(args[1]);
					if(m == null) {
						sender.sendMessage(ChatColor.GOLD + "MailAccount");
						sender.sendMessage(ChatColor.YELLOW + "Can't find mail " + args[1]);
						sender.sendMessage(ChatColor.YELLOW + "Type " + ChatColor.WHITE + "/mail help" + ChatColor.YELLOW + " for list of commands");
					} else {
						sender.sendMessage(ChatColor.GOLD + "MailAccount");
						sender.sendMessage(ChatColor.YELLOW + "From:    " + m.getFrom());
						sender.sendMessage(ChatColor.YELLOW + "To:      " + m.getTo());
						sender.sendMessage(ChatColor.YELLOW + "Subject: " + m.getSubject());
						sender.sendMessage(ChatColor.YELLOW + m.getMessage());
					}
				}
			} else if(args[0].equalsIgnoreCase("delete")) {
				if(args.length < 2) {
					sender.sendMessage(ChatColor.GOLD + "MailAccount");
					sender.sendMessage(ChatColor.YELLOW + "Type " + ChatColor.WHITE + "/mail help" + ChatColor.YELLOW + " for list of commands");
				} else {
					// The lookup runs first so that an unknown key gets the error text rather than
					// a success message.
					Mail m = ma.getMail(args[1]);
					if(m == null) {
						sender.sendMessage(ChatColor.GOLD + "MailAccount");
						sender.sendMessage(ChatColor.YELLOW + "Can't find mail " + args[1]);
						sender.sendMessage(ChatColor.YELLOW + "Type " + ChatColor.WHITE + "/mail help" + ChatColor.YELLOW + " for list of commands");
					} else {
						sender.sendMessage(ChatColor.GOLD + "MailAccount");
						ma.deleteMail(args[1]);
						sender.sendMessage(ChatColor.YELLOW + "Successfully deleted mail " + args[1]);
					}
				}
			} else if(args[0].equalsIgnoreCase("help")) {
				sender.sendMessage(ChatColor.GOLD + "MailAccount");
				sender.sendMessage(ChatColor.YELLOW + " /mail clear                         - Clears your memory");
				sender.sendMessage(ChatColor.YELLOW + " /mail delete <subject>              - Deletes a mail");
				sender.sendMessage(ChatColor.YELLOW + " /mail help                          - Shows all commands");
				sender.sendMessage(ChatColor.YELLOW + " /mail in                            - Shows all received mails");
				sender.sendMessage(ChatColor.YELLOW + " /mail out                           - Shows all sent mails");
				sender.sendMessage(ChatColor.YELLOW + " /mail read <subject>                - Shows a mail");
				sender.sendMessage(ChatColor.YELLOW + " /mail send <player> <subject> <msg> - Sends a mail");
			}
			// This save persists whatever send, clear or delete changed on the caller's account.
			ma.saveAccount();
		}
	}
}
