package com.caltavex;

import com.caltavex.wordsearchbackend.wordsearch.Wordsearch;
import com.caltavex.wordsearchbackend.wordsearch.WordsearchRequestInitializer;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Path;

/** Runs stubs/WordsearchBackend.java as a child process for the tests. */
public class StandInBackend implements AutoCloseable {

	private final Process process;
	private final int port;

	public StandInBackend(int port) throws IOException {
		this.port = port;
		process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"stubs/WordsearchBackend.java", String.valueOf(port)).redirectErrorStream(true).start();
		String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
		if (line == null || !line.contains("listening")) {
			close();
			throw new IOException("The backend stand-in did not start: " + line);
		}
	}

	public static int freePort() throws IOException {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	public Wordsearch client() {
		return new Wordsearch.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), null)
				.setRootUrl("http://localhost:" + port + "/_ah/api/")
				.setWordsearchRequestInitializer(new WordsearchRequestInitializer("test-key"))
				.setApplicationName("Word Search tests")
				.build();
	}

	@Override
	public void close() {
		process.destroy();
		try {
			process.waitFor();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
