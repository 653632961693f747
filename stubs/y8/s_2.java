// Stand-in (renamed library API): kotlinx.serialization's JsonNames annotation under its R8 name, for TaskLambda's copy of a library internal (the app never runs it).
package y8;

public interface s_2 {
    String[] names();
}
