/*
 * Implements a small chat calculator. execute shows a usage list unless it is given two or three
 * arguments, and otherwise hands the operation name and one or two number strings to calculate.
 * That method parses both numbers as doubles, applies the chosen operation and sends either the
 * result or an error to the sender. When only one number is given the second operand defaults to
 * "0", which the one-operand functions sin, tan, cos and sqr ignore.
 */
package de.dorderix.commadd.command;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.api.Sender;

import org.bukkit.ChatColor;

/**
 * Class for the /calc command
 * 
 */
public class CalcCommand implements Command {

	/** {@inheritDoc} */
	@Override
	public void execute(Commadd commadd, Sender sender, String[] args) {
		// Fewer than two arguments cannot name both an operation and a number, so the usage list
		// is shown; the else branch below repeats the same list for more than three arguments.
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
			// The missing second number is filled in as "0": /calc add 5 prints 5.0 + 0.0 = 5.0,
			// and /calc div 5 reaches the divide-by-zero message.
			calculate(args[0], args[1], "0", sender);
		} else if(args.length == 3) {
			calculate(args[0], args[1], args[2], sender);
		} else {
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
	 * Both operands are parsed before the operation is looked up, so a non-numeric argument
	 * produces the combined error message whether or not the operation name is valid; the name
	 * itself is matched without regard to case.
	 */
	public void calculate(String aufgabe, String zahl1, String zahl2, Sender sender) {
		try {
			double z1 = Double.parseDouble(zahl1);
			double z2 = Double.parseDouble(zahl2);
			if(aufgabe.equalsIgnoreCase("add")) {
				double ergebnis = z1 + z2;
				sender.sendMessage(ChatColor.GREEN + "Result: " + z1 + " + " + z2 + " = " + ergebnis);
			} else if(aufgabe.equalsIgnoreCase("sub")) {
				double ergebnis = z1 - z2;
				sender.sendMessage(ChatColor.GREEN + "Result: " + z1 + " - " + z2 + " = " + ergebnis);
			} else if(aufgabe.equalsIgnoreCase("mul")) {
				double ergebnis = z1 * z2;
				sender.sendMessage(ChatColor.GREEN + "Result: " + z1 + " * " + z2 + " = " + ergebnis);
			} else if(aufgabe.equalsIgnoreCase("div")) {
				// Checked explicitly because double division by zero does not throw but yields
				// Infinity or NaN.
				if(z2 != 0) {
					double ergebnis = z1 / z2;
					sender.sendMessage(ChatColor.GREEN + "Result: " + z1 + " / " + z2 + " = " + ergebnis);
				} else
					sender.sendMessage(ChatColor.RED + "Error: Can't divide by 0");
			} else if(aufgabe.equalsIgnoreCase("pow")) {
				double ergebnis = Math.pow(z1, z2);
				sender.sendMessage(ChatColor.GREEN + "Result: " + z1 + " ^ " + z2 + " = " + ergebnis);
			} else if(aufgabe.equalsIgnoreCase("sin")) {
				// Input is taken in degrees: /calc sin 90 converts 90 to π/2 radians and prints
				// 1.0.
				double ergebnis = Math.sin(Math.toRadians(z1));
				sender.sendMessage(ChatColor.GREEN + "Result: sin(" + z1 + ") = " + ergebnis);
			} else if(aufgabe.equalsIgnoreCase("tan")) {
				double ergebnis = Math.tan(Math.toRadians(z1));
				sender.sendMessage(ChatColor.GREEN + "Result: tan(" + z1 + ") = " + ergebnis);
			} else if(aufgabe.equalsIgnoreCase("cos")) {
				double ergebnis = Math.cos(Math.toRadians(z1));
				sender.sendMessage(ChatColor.GREEN + "Result: cos(" + z1 + ") = " + ergebnis);
			} else if(aufgabe.equalsIgnoreCase("sqr")) {
				// Math.sqrt returns NaN for a negative input, so /calc sqr -4 prints NaN instead
				// of an error.
				double ergebnis = Math.sqrt(z1);
				sender.sendMessage(ChatColor.GREEN + "Result: sqr(" + z1 + ") = " + ergebnis);
			} else
				sender.sendMessage(ChatColor.RED + "Error: Unknown command");
		} catch (Exception e) {
			// This catches the NumberFormatException from parseDouble; a third argument is still
			// parsed for the one-operand functions, so /calc sin 30 x ends up here even though z2
			// is never used.
			sender.sendMessage(ChatColor.RED + "Error: Unknown command or bad number");
		}
	}
}
