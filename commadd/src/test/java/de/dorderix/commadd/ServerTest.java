package de.dorderix.commadd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;

import org.bukkit.craftbukkit.v1_4_R1.CraftServer;
import org.bukkit.craftbukkit.v1_4_R1.entity.CraftPlayer;
import org.junit.After;
import org.junit.Before;

/**
 * The shared fixture: a stand-in server in target/server that loads plugins/Commadd.jar (built
 * from target/classes) through its plugin.yml, with a fresh plugins/Commadd folder for each test
 * and the update check off unless a test's Config.yml says otherwise.
 */
public abstract class ServerTest {

	protected CraftServer server;
	protected Commadd plugin;

	@Before
	public void startServer() throws IOException {
		deleteTree(new File("plugins/Commadd").toPath());
		buildJar();
		config("");
		start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Writes plugins/Commadd/Config.yml with these lines, for the next start. */
	protected void config(String yaml) throws IOException {
		File file = new File("plugins/Commadd/Config.yml");
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), yaml + (yaml.contains("UpdateCheck") ? "" : "\nUpdateCheck:\n  enabled: false\n"));
	}

	protected void start() {
		server = new CraftServer();
		server.start();
		plugin = (Commadd) server.getPluginManager().getPlugin("Commadd");
	}

	protected void restart() {
		server.stop();
		start();
	}

	protected CraftPlayer join(String name) {
		return server.join(name, "127.0.0.1");
	}

	/** The player types the line; what it was told meanwhile. */
	protected List<String> replies(CraftPlayer p, String line) {
		int n = p.getMessages().size();
		p.chat(line);
		return new ArrayList<String>(p.getMessages().subList(n, p.getMessages().size()));
	}

	/** The last line the player was told after typing the line. */
	protected String reply(CraftPlayer p, String line) {
		List<String> said = replies(p, line);
		return said.isEmpty() ? null : said.get(said.size() - 1);
	}

	/** The console runs the command line; the last line it was told. */
	protected String console(String line) {
		List<String> said = server.getConsoleSender().getMessages();
		int n = said.size();
		server.dispatchCommand(server.getConsoleSender(), line);
		return said.size() == n ? null : said.get(said.size() - 1);
	}

	private static void buildJar() throws IOException {
		File jar = new File("plugins/Commadd.jar");
		if(jar.exists()) return;
		jar.getParentFile().mkdirs();
		Path classes = new File(Commadd.class.getProtectionDomain().getCodeSource().getLocation().getPath()).toPath();
		try(JarOutputStream out = new JarOutputStream(new FileOutputStream(jar)); Stream<Path> files = Files.walk(classes)) {
			for(Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
				out.putNextEntry(new JarEntry(classes.relativize(f).toString().replace(File.separatorChar, '/')));
				out.write(Files.readAllBytes(f));
			}
		}
	}

	private static void deleteTree(Path path) throws IOException {
		if(!Files.exists(path)) return;
		try(Stream<Path> files = Files.walk(path)) {
			for(Path f : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
		}
	}
}
