/*
 * Answers per-key questions: whether a key exists, its read, write and delete rights, and its
 * display modes.
 */
package org.brilelin.client;

public interface AuthAndConfigProvider {
	boolean hasKey(String key);
	
	boolean isReadable(String key);
	
	boolean isWritable(String key);
	
	boolean isDeletable(String key);
	
	boolean isDisplaySummary(String key);
	
	boolean isDisplayList(String key);
	
	boolean isDisplayPrint(String key);
}
