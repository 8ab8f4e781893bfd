/*
 * Routes /calc input to the static Commadd.calculate, passing the operation name, up to two
 * operand strings and the sender. With fewer than two or more than three arguments it prints the
 * usage list instead, headed by the plugin version.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;

import org.bukkit.ChatColor;

public class CalcCommand implements Command {

	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		// Without both an operation and one operand nothing can be calculated, so only the usage
		// list is shown.
		if(args.length < 2) {
			sender.sendMessage(ChatColor.GREEN + "Commadd v" + commadd.version + " Calculator");
			sender.sendMessage(ChatColor.BLUE + " /calc add <number> <number> - Add");
			sender.sendMessage(ChatColor.BLUE + " /calc sub <number> <number> - Subtract");
			sender.sendMessage(ChatColor.BLUE + " /calc mul <number> <number> - Multiply");
			sender.sendMessage(ChatColor.BLUE + " /calc div <number> <number> - Divide");
			sender.sendMessage(ChatColor.BLUE + " /calc pow <number> <number> - Power of");
			sender.sendMessage(ChatColor.BLUE + " /calc sin <number>          - Sine");
			sender.sendMessage(ChatColor.BLUE + " /calc tan <number>          - Tangent");
			sender.sendMessage(ChatColor.BLUE + " /calc cos <number>          - Cosine");
			sender.sendMessage(ChatColor.BLUE + " /calc sqr <number>          - Square root");
		} else if(args.length == 2) {
			// One-operand form for sin, cos, tan and sqr: the second operand defaults to "0", so
			// /calc sqr 9 becomes calculate("sqr", "9", "0", sender).
			String zahl1 = args[1];
			String zahl2 = "0";
			calculate(args[0], zahl1, zahl2, sender);
		} else if(args.length == 3) {
			// Operands are passed on as typed; no number parsing happens in this class.
			String zahl1 = args[1];
			String zahl2 = args[2];
			calculate(args[0], zahl1, zahl2, sender);
		} else {
			// Copy of the usage list above, so both must be edited together.
			sender.sendMessage(ChatColor.GREEN + "Commadd v" + commadd.version + " Calculator");
			sender.sendMessage(ChatColor.BLUE + " /calc add <number> <number> - Add");
			sender.sendMessage(ChatColor.BLUE + " /calc sub <number> <number> - Subtract");
			sender.sendMessage(ChatColor.BLUE + " /calc mul <number> <number> - Multiply");
			sender.sendMessage(ChatColor.BLUE + " /calc div <number> <number> - Divide");
			sender.sendMessage(ChatColor.BLUE + " /calc pow <number> <number> - Power of");
			sender.sendMessage(ChatColor.BLUE + " /calc sin <number>          - Sine");
			sender.sendMessage(ChatColor.BLUE + " /calc tan <number>          - Tangent");
			sender.sendMessage(ChatColor.BLUE + " /calc cos <number>          - Cosine");
			sender.sendMessage(ChatColor.BLUE + " /calc sqr <number>          - Square root");
		}
	}
	
	/**
	 * Forwards every argument unchanged to the static Commadd.calculate.
	 */
	public void calculate(String aufgabe, String zahl1, String zahl2, Sender sender) {
		Commadd.calculate(aufgabe, zahl1, zahl2, sender);
	}

}
