package net.RenriVan.BetterCrafting;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import standin.StandInServer;

/**
 * Starts the stand-in server with this plug-in in an empty plugins/BetterCrafting and drives it
 * by console lines, as a user would.
 */
abstract class StandInTest {

	static final File DATA = new File("plugins/BetterCrafting");

	/** Steve saves recipe "torch": 2 coal in slot 11 and a stick in slot 20 make 16 torches. */
	static final String[] SAVE_TORCH = { "give Steve COAL 2", "give Steve STICK", "give Steve TORCH 16",
			"Steve /recipe edit torch", "Steve click 45", "Steve click 11", "Steve click 46", "Steve click 20",
			"Steve click 47", "Steve click 23", "Steve click 25" };

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream console;
	StandInServer server;

	@BeforeEach
	void emptyDataFolder() throws IOException {
		if (DATA.exists()) {
			try (Stream<Path> files = Files.walk(DATA.toPath())) {
				files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
		console = System.out;
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
	}

	@AfterEach
	void restoreConsole() {
		System.setOut(console);
	}

	void start() throws Exception {
		server = new StandInServer();
		server.load(new File(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
	}

	/** Starts the server with Steve joined as an op. */
	void startWithOp() throws Exception {
		start();
		run("join Steve", "op Steve");
	}

	/** Runs console lines and returns what they print. */
	String run(String... lines) {
		out.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	static String read(String path) throws IOException {
		return Files.readString(new File(DATA, path).toPath());
	}

	static void write(String path, String text) throws IOException {
		new File(DATA, path).getParentFile().mkdirs();
		Files.writeString(new File(DATA, path).toPath(), text);
	}
}
