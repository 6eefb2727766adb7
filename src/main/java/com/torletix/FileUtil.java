package com.torletix;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * File helpers
 */
final class FileUtil {
	private FileUtil() {
	}

	/**
	 * Reads all the bytes of a file
	 * @param path The file path
	 * @return The file bytes
	 * @throws Exception
	 */
	static byte[] readFile(String path) throws Exception {
		// Reads the whole file into memory and throws IOException if the file is missing or
		// unreadable.
		return Files.readAllBytes(Paths.get(path));
	}

	/**
	 * Writes bytes to a file, replacing its content
	 * @param data The bytes to write
	 * @param path The file path
	 * @throws Exception
	 */
	static void writeFile(byte[] data, String path) throws Exception {
		// With no open options the file is created if absent, or truncated before writing.
		Files.write(Paths.get(path), data);
	}

	/**
	 * Gets the name of a file from its path
	 * @param path The file path
	 * @return The file name
	 */
	static String getFileName(String path) {
		// Throws NullPointerException for a root path such as "/", whose file name is null.
		return Paths.get(path).getFileName().toString();
	}
}
