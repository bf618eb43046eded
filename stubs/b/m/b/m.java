// Stand-in for the fragment class (decompiled name b.m.b.m) that Util only appends to text.
package b.m.b;

public class m {
}
