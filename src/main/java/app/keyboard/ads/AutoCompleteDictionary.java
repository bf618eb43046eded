/*
 * Builds a character trie of words from a stream on a background AsyncTask and answers prefix
 * queries against it. The constructor starts the load. Until onPostExecute swaps in the loaded
 * TrieNode, queries run against the empty initial trie and return nothing. getWordsWithPrefix
 * walks one child per character of the prefix and then collects every word below the node it
 * reaches.
 */
package app.keyboard.ads;

import android.os.AsyncTask;
import android.util.Log;

import app.util.Util;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

public class AutoCompleteDictionary {
    public static AutoCompleteDictionary instance = null;
    /**
     * onPostExecute replaces the whole trie on the main thread, so a query sees either the empty
     * starting trie or the fully loaded one, never a partly built one.
     */
    public TrieNode trie = new TrieNode();

    public AutoCompleteDictionary(InputStream inputStream) {
        new TrieLoadTask().execute(inputStream);
    }

    /**
     * Example: with "cat" and "car" loaded, prefix "ca" reaches the node for "ca" and returns
     * both. Prefix "cx" fails at the second character and returns an empty list. An empty prefix
     * skips the loop and returns every word from the root.
     */
    public List<String> getWordsWithPrefix(String str) {
        TrieNode node = this.trie;
        for (char ch : str.toCharArray()) {
            if (!node.children.containsKey(Character.valueOf(ch))) {
                return Collections.emptyList();
            }
            node = node.children.get(Character.valueOf(ch));
        }
        return node.getWords();
    }

    public class TrieLoadTask extends AsyncTask<InputStream, Void, TrieNode> {
        private TrieLoadTask() {
        }

        @Override
        public TrieNode doInBackground(InputStream... inputStreamArr) {
            // Each line is one word, decoded as UTF-8 and trimmed. A blank line therefore marks the
            // root as a word, which later surfaces as null. The reader, and with it the stream, is
            // closed when reading ends.
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStreamArr[0], StandardCharsets.UTF_8))) {
                TrieNode trieNode = new TrieNode();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        return trieNode;
                    }
                    trieNode.add(readLine.trim());
                }
            } catch (Exception e) {
                // On any read failure, the message and full stack trace are logged at debug level
                // under a tag built from the class name. An empty trie is returned, so prefix
                // queries then find nothing.
                String f = Util.concatStrings("pakplagetypelog_", getClass().getName());
                StringBuilder stringBuilder = Util.newBuilderPair("Cannot load auto-complete trie for English", ": ");
                StringWriter stringWriter = new StringWriter();
                e.printStackTrace(new PrintWriter(stringWriter, true));
                Log.d(f, stringBuilder.append(stringWriter.getBuffer().toString()).toString());
                return new TrieNode();
            }
        }

        @Override
        public void onPostExecute(TrieNode trieNode) {
            AutoCompleteDictionary.this.trie = trieNode;
        }
    }
}
