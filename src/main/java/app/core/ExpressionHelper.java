/*
 * Keeps four loosely typed fields whose contents depend on which constructor ran, and each method
 * casts them back to the types one constructor stored, so a method works only on an instance built
 * by its matching constructor. The string constructor and build form an infix expression compiler:
 * build splits the text into tokens and reorders them through an operator stack into postfix
 * order, using the function map, operator map and variable set the constructor made. Other methods
 * run Room statements inside transactions, adapt support action-mode callbacks to a framework
 * callback through cached wrappers, end a view transition, and order graph nodes depth first.
 * getInstance lazily creates one shared instance holding four tracker objects.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenu;
import androidx.core.internal.view.SupportMenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

public final class ExpressionHelper implements ActionModeCallback, CancelListener
{
    /**
     * Shared instance, created on the first getInstance call and assigned only inside that
     * synchronized method.
     */
    public static ExpressionHelper instance;
    public static ExpressionHelper fallbackInstance;
    /**
     * The meaning of target, context, items and cache is fixed by the constructor: for the string
     * constructor they are the expression text, function map, operator map and variable set; for
     * the Room constructor they are the database and three statement objects.
     */
    public final Object target;
    public final Object context;
    public final Object items;
    public Object cache;
    
    /**
     * The int picks one of four field layouts: 4 gives a pool, a SimpleArrayMap of edge lists that
     * visit reads, a list and a set; 7 gives maps and sparse arrays; 12 gives a lock object and a
     * main-looper Handler and leaves items null; any other value gives three pools of 256 and 32
     * SolverVariable slots.
     */
    public ExpressionHelper(final int n) {
        if (n != 4) {
            if (n != 7) {
                if (n != 12) {
                    this.target = new SimplePool(256, 0);
                    this.context = new SimplePool(256, 0);
                    this.items = new SimplePool(256, 0);
                    this.cache = new SolverVariable[32];
                    return;
                }
                this.target = new Object();
                // Messages on this Handler reach a HandlerCallback that holds this instance, and
                // are handled on the main thread.
                this.context = new Handler(Looper.getMainLooper(), new HandlerCallback(2, this));
                this.items = null;
                return;
            }
            this.target = new ArrayMap();
            this.context = new SparseArray<>();
            this.items = new LongSparseArray();
            this.cache = new ArrayMap();
            return;
        }
        this.target = new SimplePool(10, 1);
        this.context = new SimpleArrayMap();
        this.items = new ArrayList<>();
        this.cache = new HashSet<>();
    }
    
    /**
     * Action-mode layout: target is the framework callback being adapted, items collects
     * action-mode wrappers, and cache maps each support menu to its wrapper.
     */
    public ExpressionHelper(final Context context, final ActionMode.Callback target) {
        this.context = context;
        this.target = target;
        this.items = new ArrayList<>();
        this.cache = new SimpleArrayMap();
    }
    
    public ExpressionHelper(final Context context, final TaskExecutor taskExecutor) {
        // Each tracker receives the application context, not the caller's, so the long-lived
        // shared instance keeps no reference to a shorter-lived context.
        final Context applicationContext = context.getApplicationContext();
        this.target = new BatteryChargingTracker(applicationContext, taskExecutor);
        this.context = new BatteryNotLowTracker(applicationContext, taskExecutor);
        this.items = new NetworkStateTracker(applicationContext, taskExecutor);
        this.cache = new StorageNotLowTracker(applicationContext, taskExecutor);
    }
    
    public ExpressionHelper(final Typeface cache, final MetadataList target) {
        this.cache = cache;
        this.target = target;
        this.items = new MetadataNode(1024);
        // Two chars per entry because a code point takes one or two UTF-16 units; entry i uses
        // slots i*2 and i*2+1.
        this.context = new char[target.size() * 2];
        for (int count = target.size(), i = 0; i < count; ++i) {
            final EmojiMetadata metadata = new EmojiMetadata(this, i);
            Character.toChars(metadata.getId(), (char[]) this.context, i * 2);
            // Every metadata needs at least one code point, because the trie insert is given the
            // index range 0 to length-1; a zero length fails here before put runs.
            Preconditions.checkArgument("invalid metadata codepoint length", metadata.getCodepointsLength() > 0);
            ((MetadataNode) this.items).put(metadata, 0, metadata.getCodepointsLength() - 1);
        }
    }
    
    public ExpressionHelper(final View target, final ViewGroup context, final SpecialEffectsInfo items, final SpecialEffectsController cache) {
        this.cache = cache;
        this.target = target;
        this.context = context;
        this.items = items;
    }
    
    public ExpressionHelper(final ViewGroup target, final Object context, final TextView items, final View cache, final int n) {
        this.target = target;
        this.context = context;
        this.items = items;
        this.cache = cache;
    }
    
    /**
     * Room layout: context inserts WorkProgress rows for insertRecord, items is the statement
     * updateText binds, and cache is the statement execute runs.
     */
    public ExpressionHelper(final RoomDatabase target) {
        this.target = target;
        this.context = new DaoInsertionAdapter(this, target, 4);
        this.items = new DaoStatement(this, target, 0);
        this.cache = new DaoStatement(this, target, 1);
    }
    
    public ExpressionHelper(final ServiceClient cache, final ServiceCallbacks target, final ComponentName component, final Context context) {
        this.cache = cache;
        this.target = target;
        this.context = component;
        this.items = context;
    }
    
    /**
     * A blank string is rejected here, so build never sees text that trims to nothing; the three
     * collections start small and are the ones build reads.
     */
    public ExpressionHelper(final String s) {
        if (s.trim().length() == 0) {
            throw new IllegalArgumentException("Expression can not be empty");
        }
        this.target = s;
        this.items = new HashMap<>(4);
        this.context = new HashMap<>(4);
        this.cache = new HashSet<>(4);
    }
    
    /**
     * The first caller's context and executor build the shared instance; later calls return it and
     * ignore their arguments.
     */
    public static synchronized ExpressionHelper getInstance(final Context context, final TaskExecutor taskExecutor) {
        if (ExpressionHelper.instance == null) {
            ExpressionHelper.instance = new ExpressionHelper(context, taskExecutor);
        }
        return ExpressionHelper.instance;
    }
    
    @Override
    public final boolean onCreateActionMode(final SupportActionMode mode, final SupportMenu menu) {
        // The mode and menu pass through the caches, so the framework callback gets the same
        // wrapper objects each time it sees the same support mode or menu.
        return ((ActionMode.Callback) this.target).onCreateActionMode(this.getActionModeWrapper(mode), this.getMenuWrapper(menu));
    }
    
    @Override
    public final boolean onPrepareActionMode(final SupportActionMode mode, final SupportMenu menu) {
        return ((ActionMode.Callback) this.target).onPrepareActionMode(this.getActionModeWrapper(mode), this.getMenuWrapper(menu));
    }
    
    @Override
    public final boolean onActionItemClicked(final SupportActionMode mode, final MenuItem menuItem) {
        // The menu item is wrapped anew on each click; unlike modes and menus it is not cached.
        return ((ActionMode.Callback) this.target).onActionItemClicked(this.getActionModeWrapper(mode), new MenuItemWrapper((Context) this.context, (SupportMenuItem) menuItem));
    }
    
    @Override
    public final void onDestroyActionMode(final SupportActionMode mode) {
        ((ActionMode.Callback) this.target).onDestroyActionMode(this.getActionModeWrapper(mode));
    }
    
    public final void execute() {
        final Object database = this.target;
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally, so it
        // is returned even when the update throws; ending without setTransactionSuccessful rolls
        // the change back.
        final SupportSQLiteStatement statement = ((SharedSQLiteStatement) this.cache).acquire();
        ((RoomDatabase) database).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((RoomDatabase) database).setTransactionSuccessful();
        }
        finally {
            ((RoomDatabase) database).endTransaction();
            ((SharedSQLiteStatement) this.cache).release(statement);
        }
    }
    
    @Override
    public final void release() {
        // Called on cancel: stops the view's animation, ends the parent's pending transition for
        // it, then marks the effect info complete, in that order.
        final Object view = this.target;
        ((View) view).clearAnimation();
        ((ViewGroup) this.context).endViewTransition((View) view);
        ((SpecialEffectsInfo) this.items).complete();
    }
    
    /**
     * Converts the infix text into postfix tokens: each loop pass reads one token into lastToken,
     * then the switch either emits it to output or moves it through the operator stack. lastToken
     * also drives context rules such as implicit multiplication and unary minus.
     */
    public final Expression build() {
        final String expression = (String) this.target;
        if (expression.length() == 0) {
            throw new IllegalArgumentException("The expression can not be empty");
        }
        final Map functions = (Map) this.context;
        final Map operators = (Map) this.items;
        final Set variables = (Set) this.cache;
        final Stack stack = new Stack<>();
        final ArrayList output = new ArrayList<>();
        // The text is trimmed, so whitespace inside it is always followed by a non-whitespace char
        // and the skip loop below cannot run past the end.
        final char[] chars = expression.trim().toCharArray();
        final int length = chars.length;
        int pos = 0;
        Token lastToken = null;
        while (chars.length > pos) {
            char ch;
            for (ch = chars[pos]; Character.isWhitespace(ch); ch = chars[pos]) {
                pos++;
            }
            parse: {
                // Digits and '.' start a number and are handled in the branch further down;
                // everything else is punctuation, an operator or a name.
                if (!Character.isDigit(ch) && ch != '.') {
                    if (ch == ',') {
                        pos++;
                        lastToken = new PunctuationToken(0);
                    } else if (ch == '(' || ch == '{' || ch == '[') {
                        int lastType;
                        // When the previous token is not of type 2, 3, 4 or 7, a multiplication is
                        // inserted and pos is left unchanged, so the bracket is read again on the
                        // next pass; "2(3)" therefore compiles as 2*(3).
                        if (lastToken != null && (lastType = lastToken.type) != 2 && lastType != 4 && lastType != 3 && lastType != 7) {
                            // implicit multiplication before an opening bracket
                            lastToken = new OperatorToken(Operators.getBuiltinOperator('*', 2));
                        } else {
                            lastToken = new PunctuationToken(2);
                            pos++;
                        }
                    } else if (ch != ')' && ch != '}' && ch != ']') {
                        // A char is an operator char when it matches one of the first 18 entries
                        // of Operator.ALLOWED_CHARS.
                        final char[] operatorChars = Operator.ALLOWED_CHARS;
                        boolean isOperatorChar = false;
                        for (int index = 0; index < 18; index++) {
                            if (ch == operatorChars[index]) {
                                isOperatorChar = true;
                                break;
                            }
                        }
                        if (isOperatorChar) {
                            final StringBuilder symbol = new StringBuilder();
                            symbol.append(ch);
                            int symbolLength = 1;
                            // Gathers the longest run of adjacent operator chars, stopping at the
                            // end of the text or at the first char that is not in the allowed set.
                            scan: while (true) {
                                final int next = pos + symbolLength;
                                if (length <= next) {
                                    break;
                                }
                                final char nextChar = chars[next];
                                for (int index = 0; index < 18; index++) {
                                    if (nextChar == operatorChars[index]) {
                                        symbolLength++;
                                        symbol.append(chars[next]);
                                        continue scan;
                                    }
                                }
                                break;
                            }
                            // shorten the symbol until it names a known operator
                            Operator operator;
                            // Drops the last char until a symbol resolves. For "2*-3" the run "*-"
                            // is not a registered operator and has two chars, so it shrinks to
                            // "*", which resolves as binary; the "-" is read on the next pass.
                            while (true) {
                                if (symbol.length() <= 0) {
                                    operator = null;
                                    break;
                                }
                                final String s = symbol.toString();
                                if (operators != null) {
                                    operator = (Operator) operators.get(s);
                                } else {
                                    operator = null;
                                }
                                // Builtins are tried only for single-char symbols that the
                                // operator map does not hold, so a registered operator always
                                // takes priority over a builtin.
                                if (operator == null && s.length() == 1) {
                                    int lastType;
                                    final int argc;
                                    // Picks the arity from what came before: after a token of type
                                    // 2, 4 or 7, or at the start, the operator is unary, so "-3"
                                    // gives one operand and "2-3" gives two.
                                    if (lastToken != null && (lastType = lastToken.type) != 2 && lastType != 4 && lastType != 7) {
                                        argc = 2;
                                    } else {
                                        argc = 1;
                                    }
                                    operator = Operators.getBuiltinOperator(s.charAt(0), argc);
                                }
                                if (operator != null) {
                                    break;
                                }
                                symbol.setLength(symbol.length() - 1);
                            }
                            // Only the resolved symbol's chars are consumed; any chars cut off by
                            // the shortening loop are parsed again.
                            pos += symbol.length();
                            lastToken = new OperatorToken(operator);
                        } else {
                            // Names must begin with a letter or underscore; any other char ends
                            // parsing with its code and position in the message.
                            if (!Character.isLetter((int) ch) && ch != '_') {
                                throw new IllegalArgumentException("Unable to parse char '" + ch + "' (Code:" + (int) ch + ") at [" + pos + "]");
                            }
                            int lastType;
                            // Same implicit multiplication as before a bracket: "2x" becomes 2*x
                            // and the name is read on the next pass.
                            if (lastToken != null && (lastType = lastToken.type) != 2 && lastType != 4 && lastType != 3 && lastType != 7) {
                                lastToken = new OperatorToken(Operators.getBuiltinOperator('*', 2));
                            } else {
                                int start;
                                if (length <= pos) {
                                    start = pos + 1;
                                } else {
                                    start = pos;
                                }
                                int nameLength = 1;
                                int matchedLength = 1;
                                lastToken = null;
                                // the longest name matching a variable or function wins
                                while (true) {
                                    final int last = pos + nameLength - 1;
                                    if (length <= last || !Character.isLetter((int) chars[last])
                                            && !Character.isDigit(chars[last]) && chars[last] != '_') {
                                        break;
                                    }
                                    final String name = new String(chars, pos, nameLength);
                                    // A variable of the same name shadows a function at that
                                    // length.
                                    if (variables != null && variables.contains(name)) {
                                        lastToken = new VariableToken(name);
                                        matchedLength = nameLength;
                                    } else {
                                        MathFunction function;
                                        if (functions != null) {
                                            function = (MathFunction) functions.get(name);
                                        } else {
                                            function = null;
                                        }
                                        // The fixed builtin table is consulted only when the
                                        // function map has no entry, so a user function named
                                        // "sin" replaces the builtin one.
                                        if (function == null) {
                                            final MathFunction[] builtins = MathFunctions.BUILTIN;
                                            if (name.equals("sin")) {
                                                function = builtins[0];
                                            } else if (name.equals("cos")) {
                                                function = builtins[1];
                                            } else if (name.equals("tan")) {
                                                function = builtins[2];
                                            } else if (name.equals("asin")) {
                                                function = builtins[7];
                                            } else if (name.equals("acos")) {
                                                function = builtins[6];
                                            } else if (name.equals("atan")) {
                                                function = builtins[8];
                                            } else if (name.equals("sinh")) {
                                                function = builtins[12];
                                            } else if (name.equals("cosh")) {
                                                function = builtins[15];
                                            } else if (name.equals("tanh")) {
                                                function = builtins[14];
                                            } else if (name.equals("abs")) {
                                                function = builtins[5];
                                            } else if (name.equals("log")) {
                                                function = builtins[3];
                                            } else if (name.equals("log10")) {
                                                function = builtins[19];
                                            } else if (name.equals("log2")) {
                                                function = builtins[20];
                                            } else if (name.equals("log1p")) {
                                                function = builtins[4];
                                            } else if (name.equals("ceil")) {
                                                function = builtins[10];
                                            } else if (name.equals("floor")) {
                                                function = builtins[11];
                                            } else if (name.equals("sqrt")) {
                                                function = builtins[13];
                                            } else if (name.equals("cbrt")) {
                                                function = builtins[9];
                                            } else if (name.equals("pow")) {
                                                function = builtins[16];
                                            } else if (name.equals("exp")) {
                                                function = builtins[17];
                                            } else if (name.equals("expm1")) {
                                                function = builtins[18];
                                            } else {
                                                function = null;
                                            }
                                        }
                                        if (function != null) {
                                            lastToken = new FunctionToken(function);
                                            matchedLength = nameLength;
                                        }
                                    }
                                    nameLength++;
                                }
                                // No prefix of the name matched a variable or function, so the
                                // scan fails.
                                if (lastToken == null) {
                                    throw new IllegalArgumentException("Unable to parse setVariable or function starting at pos " + start
                                            + " in expression '" + new String(chars) + "'");
                                }
                                pos = start + matchedLength;
                            }
                        }
                    } else {
                        lastToken = new PunctuationToken(1);
                        pos++;
                    }
                } else {
                    // A digit or '.' right after a token of type 1 is rejected; after any token
                    // other than type 2, 3, 4 or 7 a multiplication is inserted instead, and the
                    // number is read on the next pass.
                    if (lastToken != null) {
                        final int lastType = lastToken.type;
                        if (lastType == 1) {
                            throw new IllegalArgumentException("Unable to parse char '" + ch + "' (Code:" + (int) ch + ") at [" + pos + "]");
                        }
                        if (lastType != 2 && lastType != 4 && lastType != 3 && lastType != 7) {
                            lastToken = new OperatorToken(Operators.getBuiltinOperator('*', 2));
                            break parse;
                        }
                    }
                    int end = pos + 1;
                    // Numbers longer than one char are scanned; a digit that is the last char of
                    // the text is parsed on its own.
                    if (length > end) {
                        // numeric literal, a sign is allowed right after an exponent marker
                        int count = 1;
                        int next;
                        while (true) {
                            next = pos + count;
                            if (length <= next) {
                                break;
                            }
                            final char current = chars[next];
                            final char previous = chars[next - 1];
                            final boolean afterExponent = previous == 'e' || previous == 'E';
                            if (!Character.isDigit(current) && current != '.' && current != 'e' && current != 'E'
                                    && (!afterExponent || current != '-' && current != '+')) {
                                break;
                            }
                            count++;
                            end++;
                        }
                        // A trailing exponent marker is given back: for "2e", count drops from 2
                        // to 1 so only "2" is parsed, and pos stops at the 'e', which is then read
                        // as a name.
                        next--;
                        final char lastChar = chars[next];
                        if (lastChar == 'e' || lastChar == 'E') {
                            count--;
                            end--;
                        }
                        lastToken = new NumberToken(Double.parseDouble(String.valueOf(chars, pos, count)));
                    } else {
                        lastToken = new NumberToken(Double.parseDouble(String.valueOf(ch)));
                    }
                    pos = end;
                }
            }
            Object emitted;
            // Shunting-yard step: types 1 and 6 go straight to output, types 2 to 5 and 7 are
            // handled through the stack, and any other type is an error.
            switch (lastToken.type) {
                case 1:
                case 6:
                    emitted = lastToken;
                    break;
                case 2: {
                    // Pops operators to output while the top binds at least as tightly, then
                    // pushes the new one; for "2-3-4" the second '-' pops the first, giving 2 3 -
                    // 4 -.
                    while (!stack.empty() && ((Token) stack.peek()).type == 2) {
                        final OperatorToken current = (OperatorToken) lastToken;
                        final OperatorToken top = (OperatorToken) stack.peek();
                        final Operator operator = current.operator;
                        // A unary operator never pops a binary one below it, so in "2*-3" the
                        // unary minus stacks on top of '*'.
                        if (operator.numOperands == 1 && top.operator.numOperands == 2) {
                            break;
                        }
                        final boolean leftAssociative = operator.leftAssociative;
                        final int precedence = operator.precedence;
                        // Stops popping when the operator is right-associative with a precedence
                        // no lower than the top, or left-associative with a strictly higher one;
                        // otherwise the top goes to output.
                        if ((!leftAssociative || precedence > top.operator.precedence) && precedence >= top.operator.precedence) {
                            break;
                        }
                        output.add(stack.pop());
                    }
                    stack.push(lastToken);
                    continue;
                }
                // Function tokens wait on the stack until their closing bracket is processed.
                case 3: {
                    stack.add(lastToken);
                    continue;
                }
                // Type 4 entries are the markers that cases 5 and 7 unwind to.
                case 4: {
                    stack.push(lastToken);
                    continue;
                }
                // Flushes operators down to the nearest type 4 marker and discards it; a function
                // directly beneath that marker is then emitted after its arguments.
                case 5: {
                    while (((Token) stack.peek()).type != 4) {
                        output.add(stack.pop());
                    }
                    stack.pop();
                    if (!stack.isEmpty() && ((Token) stack.peek()).type == 3) {
                        emitted = stack.pop();
                        break;
                    }
                    continue;
                }
                // A separator flushes operators down to the enclosing type 4 marker but leaves it
                // in place; with no marker on the stack, the separator is outside any brackets and
                // the parse fails.
                case 7:
                    while (!stack.empty() && ((Token) stack.peek()).type != 4) {
                        output.add(stack.pop());
                    }
                    if (stack.empty() || ((Token) stack.peek()).type != 4) {
                        throw new IllegalArgumentException("Misplaced function separator ',' or mismatched parentheses");
                    }
                    continue;
                default:
                    throw new IllegalArgumentException("Unknown Token type encountered. This should not happen");
            }
            output.add(emitted);
        }
        // Any remaining operators go to output in stack order; a leftover type 4 or 5 token means
        // the brackets did not balance.
        while (!stack.empty()) {
            final Token token = (Token) stack.pop();
            final int type = token.type;
            if (type == 5 || type == 4) {
                throw new IllegalArgumentException("Mismatched parentheses detected. Please check the expression");
            }
            output.add(token);
        }
        final Token[] tokens = (Token[]) output.toArray(new Token[output.size()]);
        // The expression receives the names of the registered functions together with the postfix
        // tokens.
        final Set names = functions.keySet();
        return new Expression(tokens, names);
    }
    
    /**
     * Inserts one progress row through the insertion adapter inside a transaction; if the insert
     * throws, the transaction ends unmarked and rolls back.
     */
    public final void insertRecord(final WorkProgress progress) {
        final Object database = this.target;
        final RoomDatabase target = (RoomDatabase) database;
        target.assertNotSuspendingTransaction();
        target.beginTransaction();
        try {
            ((EntityInsertionAdapter) this.context).insert(progress);
            target.setTransactionSuccessful();
        }
        finally {
            target.endTransaction();
        }
    }
    
    /**
     * Binds the string, or SQL NULL when it is null, to parameter 1 of the shared statement, runs
     * it in a transaction, and releases the statement in finally whatever the outcome.
     */
    public final void updateText(final String s) {
        final Object database = this.target;
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = ((SharedSQLiteStatement) this.items).acquire();
        if (s == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindString(1, s);
        }
        ((RoomDatabase) database).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((RoomDatabase) database).setTransactionSuccessful();
        }
        finally {
            ((RoomDatabase) database).endTransaction();
            ((SharedSQLiteStatement) this.items).release(statement);
        }
    }
    
    /**
     * Depth-first topological ordering: list receives finished nodes in post-order, so each node
     * follows every node its edges reach, and set holds the nodes on the current path. With a→[b]
     * and b→[], visiting a yields [b, a]; with a→b and b→a, revisiting a while it is still in set
     * throws.
     */
    public final void visit(final Object o, final ArrayList list, final HashSet set) {
        // Nodes already ordered are skipped, so shared dependencies appear only once.
        if (list.contains(o)) {
            return;
        }
        if (set.contains(o)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        set.add(o);
        final ArrayList edges = (ArrayList) ((SimpleArrayMap) this.context).getOrDefault(o, null);
        if (edges != null) {
            for (int size = edges.size(), i = 0; i < size; ++i) {
                this.visit(edges.get(i), list, set);
            }
        }
        // The node is removed from the path before being added to list, so another branch may
        // reach it later without a false cycle report.
        set.remove(o);
        list.add(o);
    }
    
    /**
     * Looks up an existing wrapper by identity of the wrapped mode with a linear scan, and
     * otherwise creates one and keeps it for later calls, so one support mode always maps to one
     * wrapper.
     */
    public final SupportActionModeWrapper getActionModeWrapper(final SupportActionMode mode) {
        final ArrayList list = (ArrayList) this.items;
        for (int size = list.size(), i = 0; i < size; ++i) {
            final SupportActionModeWrapper wrapper = (SupportActionModeWrapper) list.get(i);
            if (wrapper != null && wrapper.wrappedMode == mode) {
                return wrapper;
            }
        }
        final SupportActionModeWrapper wrapper = new SupportActionModeWrapper((Context) this.context, mode);
        list.add(wrapper);
        return wrapper;
    }
    
    /**
     * Returns the cached wrapper for this support menu, or creates and stores one on the first
     * request.
     */
    public final Menu getMenuWrapper(final SupportMenu supportMenu) {
        Menu menu;
        if ((menu = (Menu) ((SimpleArrayMap) this.cache).getOrDefault(supportMenu, null)) == null) {
            menu = new MenuWrapper((Context) this.context, supportMenu);
            ((SimpleArrayMap) this.cache).put(supportMenu, menu);
        }
        return menu;
    }
}
