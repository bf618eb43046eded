/*
 * A trie node keyed by character, where each node stores the full prefix that leads to it in word,
 * so getWords returns complete words without rebuilding them. add creates missing nodes along a
 * string and marks the last one as endOfWord. getWords gathers every marked word in the subtree,
 * starting with this node's own.
 */
package app.keyboard.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrieNode {
    public final Map<Character, TrieNode> children;
    public boolean endOfWord;
    public String word;

    public TrieNode() {
        this.endOfWord = false;
        this.word = null;
        this.children = new HashMap();
    }

    public TrieNode(String str) {
        this.endOfWord = false;
        this.word = str;
        this.children = new HashMap();
    }

    public void add(String str) {
        if (str != null) {
            TrieNode current = this;
            for (char ch : str.toCharArray()) {
                if (!current.children.containsKey(Character.valueOf(ch))) {
                    // A child's word is its parent's word plus ch. From the root, whose word is
                    // null, "cat" creates nodes holding "c", "ca" and "cat".
                    String str2 = current.word;
                    if (str2 == null) {
                        str2 = Character.toString(ch);
                    } else {
                        str2 = str2 + ch;
                    }
                    current.children.put(Character.valueOf(ch), new TrieNode(str2));
                }
                current = current.children.get(Character.valueOf(ch));
            }
            // Adding the same word again only sets the flag again, so duplicates are kept once.
            // Adding "" marks this node itself.
            current.endOfWord = true;
            return;
        }
        throw new IllegalArgumentException("Cannot add null to a Trie");
    }

    public List<String> getWords() {
        ArrayList arrayList = new ArrayList();
        if (this.endOfWord) {
            arrayList.add(this.word);
        }
        // Children follow HashMap iteration order, which is unspecified, so the returned list is
        // not sorted.
        for (Map.Entry<Character, TrieNode> entry : this.children.entrySet()) {
            arrayList.addAll(entry.getValue().getWords());
        }
        return arrayList;
    }
}
