package mf;

import android.util.Log;

import java.util.ArrayList;

/**
 * The app's planted-tree log (Timber's shape): a is the planted trees, b the same as an array,
 * c the tree that hands every message to all of them. Nothing is written until a tree is planted.
 */
public final class d_2 {

    public static final ArrayList<Tree> a = new ArrayList<>();

    public static volatile Tree[] b = new Tree[0];

    public static final Tree c = new Tree() {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            for (Tree tree : b) {
                tree.log(priority, tag, message, t);
            }
        }
    };

    private static final ThreadLocal<String> nextTag = new ThreadLocal<>();

    private d_2() {
    }

    /** Debug message, formatted with args when there are any. */
    public static void a(String message, Object... args) {
        c.b(message, args);
    }

    /** Gives the tree that logs the next message under tag. */
    public static Tree b(String tag) {
        nextTag.set(tag);
        return c;
    }

    /** A log destination; subclasses write each message somewhere. */
    public abstract static class Tree {

        protected abstract void log(int priority, String tag, String message, Throwable t);

        private void prepare(int priority, Throwable t, String message, Object... args) {
            String tag = nextTag.get();
            nextTag.remove();
            if (message != null && args != null && args.length > 0) {
                message = String.format(message, args);
            }
            if (t != null) {
                message = (message == null ? "" : message + "\n") + Log.getStackTraceString(t);
            }
            log(priority, tag, message == null ? "" : message, t);
        }

        /** Debug message. */
        public void b(String message, Object... args) {
            prepare(Log.DEBUG, null, message, args);
        }

        /** Error message with its cause. */
        public void d(String message, Throwable t) {
            prepare(Log.ERROR, t, message);
        }

        /** Error message. */
        public void e(String message, Object... args) {
            prepare(Log.ERROR, null, message, args);
        }

        /** Error with no message of its own. */
        public void a(Throwable t) {
            prepare(Log.ERROR, t, null);
        }
    }
}
