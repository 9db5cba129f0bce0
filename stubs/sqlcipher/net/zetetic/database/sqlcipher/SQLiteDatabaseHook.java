// Stand-in for sqlcipher-android (net.zetetic:sqlcipher-android, served, but its native library
// cannot load on the JVM): code run around keying a database.
// This stand-in does no keying, so a hook has nothing to be called for and no members.
package net.zetetic.database.sqlcipher;

public interface SQLiteDatabaseHook {
}
