/*
 * Lets a player act on another player's mail account, named in the first argument: list received
 * or sent mail, read, delete or clear it, or send mail in that account's name. The account is
 * loaded once with MailAccount.loadAccount, the second argument selects the subcommand, and
 * saveAccount runs after whichever branch was taken. Console senders are refused, and a call with
 * no arguments sends nothing.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;
import de.dorderix.commadd.api.User;
import de.dorderix.commadd.mail.Mail;
import de.dorderix.commadd.mail.MailAccount;

import java.util.Iterator;

import org.bukkit.ChatColor;

public class MSpyCommand implements Command {
	
	public void execute(Commadd plugin, Sender sender, String[] args) {
		User user = null;
		if(sender instanceof User) user = (User)sender;
		if(user == null) {
			sender.sendMessage(ChatColor.RED + "This command is only for player");
		} else if(args.length != 0) {
			// Loaded before the subcommand is known, so every branch, including the bare
			// one-argument hint, works on this same object.
			MailAccount account = MailAccount.loadAccount(args[0]);
			if(args.length == 1) {
				sender.sendMessage(ChatColor.GOLD + "MailAccount");
				sender.sendMessage(ChatColor.YELLOW + "Type " + ChatColor.WHITE + "/mspy [player] help" + ChatColor.YELLOW + " for list of commands");
			} else if(args[1].equalsIgnoreCase("send")) {
				if(args.length >= 5) {
					// When the recipient name matches this account, ignoring case, the loaded
					// object is reused. That keeps one in-memory account for both roles, so the
					// recipient save below and the final save write the same object rather than
					// two separate copies.
					MailAccount target = args[2].equalsIgnoreCase(account.getName()) ? account : MailAccount.loadAccount(args[2]);
					// The message starts at args[4] and takes every later argument joined by
					// single spaces. For "Bob send Ann Hi see you" the subject is "Hi" and the
					// message is "see you".
					StringBuilder sb = new StringBuilder(args[4]);
					for(int i = 5; i < args.length; i++) {
						sb.append(" ");
						sb.append(args[i]);
					}
					// The mail is addressed from the viewed account, not from the issuing player.
					Mail mail = new Mail(account.getName(), target.getName(), args[3], sb.toString());
					account.sendMail(target, mail);
					sender.sendMessage(ChatColor.GOLD + "MailAccount");
					sender.sendMessage(ChatColor.YELLOW + "Successfully sent mail to " + target.getName());
					target.saveAccount();
				} else {
					sender.sendMessage(ChatColor.GOLD + "MailAccount");
					sender.sendMessage(ChatColor.YELLOW + "Type " + ChatColor.WHITE + "/mspy [player] help" + ChatColor.YELLOW + " for list of commands");
				}
			 } else if(args[1].equalsIgnoreCase("in")) {
			 	sender.sendMessage(ChatColor.GOLD + "MailAccount");
				sender.sendMessage(ChatColor.YELLOW + "Input");
				// Entries print in the iteration order of the account's input collection, each
				// formatted by plugin.formatMailIn; the output branch below mirrors this with
				// formatMailOut.
				Iterator<Mail> it = account.getInput().iterator();
				while(it.hasNext()) {
					Mail mail = it.next();
					sender.sendMessage(ChatColor.YELLOW + plugin.formatMailIn(mail));
				}
			} else if(args[1].equalsIgnoreCase("out")) {
			 	sender.sendMessage(ChatColor.GOLD + "MailAccount");
				sender.sendMessage(ChatColor.YELLOW + "Output");
				Iterator<Mail> it = account.getOutput().iterator();
				while(it.hasNext()) {
					Mail mail = it.next();
					sender.sendMessage(ChatColor.YELLOW + plugin.formatMailOut(mail));
				}
			} else if(args[1].equalsIgnoreCase("clear")) {
			 	sender.sendMessage(ChatColor.GOLD + "MailAccount");
				account.clearMemory();
				sender.sendMessage(ChatColor.YELLOW + "Successfully cleared memory");
			} else if(args[1].equalsIgnoreCase("read")) {
				if(args.length < 3) {
					sender.sendMessage(ChatColor.GOLD + "MailAccount");
					sender.sendMessage(ChatColor.YELLOW + "Type " + ChatColor.WHITE + "/mspy [player] help" + ChatColor.YELLOW + " for list of commands");
				} else {
					// Mails are looked up by args[2], which the help text calls the subject; a
					// null result means nothing matched.
					Mail mail = account.getMail(args[2]);
					if(mail == null) {
					 	sender.sendMessage(ChatColor.GOLD + "MailAccount");
						sender.sendMessage(ChatColor.YELLOW + "Can't find mail " + args[2]);
						sender.sendMessage(ChatColor.YELLOW + "Type " + ChatColor.WHITE + "/mspy [player] help" + ChatColor.YELLOW + " for list of commands");
					} else {
					 	sender.sendMessage(ChatColor.GOLD + "MailAccount");
						sender.sendMessage(ChatColor.YELLOW + "From:    " + mail.getFrom());
						sender.sendMessage(ChatColor.YELLOW + "To:      " + mail.getTo());
						sender.sendMessage(ChatColor.YELLOW + "Subject: " + mail.getSubject());
						sender.sendMessage(ChatColor.YELLOW + mail.getMessage());
					}
				}
			 } else if(args[1].equalsIgnoreCase("delete")) {
				if(args.length < 3) {
					sender.sendMessage(ChatColor.GOLD + "MailAccount");
					sender.sendMessage(ChatColor.YELLOW + "Type " + ChatColor.WHITE + "/mspy [player] help" + ChatColor.YELLOW + " for list of commands");
				} else {
					Mail mail = account.getMail(args[2]);
					if(mail == null) {
					 	sender.sendMessage(ChatColor.GOLD + "MailAccount");
						sender.sendMessage(ChatColor.YELLOW + "Can't find mail " + args[2]);
						sender.sendMessage(ChatColor.YELLOW + "Type " + ChatColor.WHITE + "/mspy [player] help" + ChatColor.YELLOW + " for list of commands");
					} else {
					 	sender.sendMessage(ChatColor.GOLD + "MailAccount");
						// The lookup above only confirms that the mail exists; deletion uses the
						// same key again.
						account.deleteMail(args[2]);
						sender.sendMessage(ChatColor.YELLOW + "Successfully deleted mail " + args[2]);
					}
				}
			} else if(args[1].equalsIgnoreCase("help")) {
			 	sender.sendMessage(ChatColor.GOLD + "MailAccount");
				sender.sendMessage(ChatColor.YELLOW + " /mspy <player> clear                         - Clears your memory");
				sender.sendMessage(ChatColor.YELLOW + " /mspy <player> delete <subject>              - Deletes a mail");
				sender.sendMessage(ChatColor.YELLOW + " /mspy <player> help                          - Shows all commands");
				sender.sendMessage(ChatColor.YELLOW + " /mspy <player> in                            - Shows all received mails");
				sender.sendMessage(ChatColor.YELLOW + " /mspy <player> out                           - Shows all sent mails");
				sender.sendMessage(ChatColor.YELLOW + " /mspy <player> read <subject>                - Shows a mail");
				sender.sendMessage(ChatColor.YELLOW + " /mspy <player> send <player> <subject> <msg> - Sends a mail");
			}
			// Runs after every branch, including listing, reading, help and an unrecognised
			// subcommand, so the account is saved on each call that has at least one argument.
			account.saveAccount();
		}
	}
	
}
