package de.dorderix.commadd.io;

import de.dorderix.commadd.Coordinate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

/**
 * Saves and loads objects with Java serialization under plugins/Commadd/data/.
 */
public class SLAPI {
	
	/**
	 * Creates missing folders; true on success.
	 */
	public static boolean save(Object o, File file) {
		file.getAbsoluteFile().getParentFile().mkdirs();
		try(ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
			out.writeObject(o);
			return true;
		} catch(Exception e) {
			System.out.println("[Commadd] Can't save " + file);
			return false;
		}
	}
	
	/**
	 * The saved object, or null when the file is absent or unreadable.
	 */
	public static Object load(File file) {
		if(!file.exists())
			return null;
		try(ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			return in.readObject();
		} catch(Exception e) {
			System.out.println("[Commadd] Can't load " + file);
			return null;
		}
	}
	
	/**
	 * What the file holds, else the empty value given.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T load(File file, T empty) {
		Object o = load(file);
		if(o == null)
			return empty;
		return (T) o;
	}
	
	/**
	 * A player's homes by lowercase home name; an empty map when none.
	 */
	public static HashMap<String, Coordinate> loadHomes(String name) {
		return load(homeFile(name), new HashMap<String, Coordinate>());
	}
	
	public static boolean saveHomes(String name, HashMap<String, Coordinate> homes) {
		return save(homes, homeFile(name));
	}
	
	static File homeFile(String name) {
		return new File("plugins/Commadd/data/homes/" + name.toLowerCase() + ".bin");
	}
	
}
