/*
 * Fetches the latest version string from a fixed update address and reports whether it differs
 * from the running version; a failed fetch counts as no update.
 */
package de.dorderix.commadd.io;

import java.io.InputStream;
import java.net.URL;

public class UpdateCheck{
	
	public static boolean isUpdateAvailable(String currentVersion){
		String version = getLatestVersion();
		if(version == null) return false;
		// Exact comparison: any extra character in the fetched text, such as a trailing newline,
		// counts as a different version.
		if(currentVersion.equals(version)) return false;
		else return true;
	}
	
	public static String getLatestVersion(){
		try{
			URL updateSite = new URL("http://updates.example/mc/plugins/commadd/CB1.5.1.txt");
			updateSite.openConnection();
			InputStream input = updateSite.openStream();
			try{
				String version = "";
				int read;
				while((read = input.read()) != -1) version += (char) read;
				return version;
			}
			finally{
				input.close();
			}
		}
		catch(Exception exc){
			System.err.println("[Commadd] Error occured while checking for update.");
			return null;
		}
	}
	
}
