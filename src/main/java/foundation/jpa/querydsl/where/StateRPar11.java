/*
 * Reduces a parse stack that ends with an object, a dot, an identifier, a left parenthesis, an
 * expression list and a right parenthesis into one value, for any of the lookaheads that have an
 * override here. Each handler walks down the chain of StackState links with getPrev(), passes the
 * six nodes to the factory's is method in input order, and pushes the result as an Object onto the
 * state found beneath them. The lookahead is not consumed: it is forwarded to the state returned
 * by visitObject, and that state decides what to do with it. stack() exposes the same six nodes
 * without reducing anything.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type spells out the stack from the top down: RPar, then List<Expression>,
 * LPar, Identifier, Dot and Object, over an arbitrary State. Because the shape is fixed in the
 * type, every handler can step down exactly five links and read each node with its real type, with
 * no casts or checks. Lookaheads without an override here fall to the handling inherited from
 * StackState.
 */
public class StateRPar11 extends StackState<RPar, StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>>> {
    /**
     * The RPar becomes this state's own node, returned by getNode(). prev must be the state that
     * holds the expression list, and below it the rest of the chain in the order the type
     * requires.
     */
    public StateRPar11(QueryFactory factory, RPar node, StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prev) {
        super(factory, node, prev);
    }

    /**
     * A "=" after the closing parenthesis ends the call-like group, so it is reduced before the
     * comparison is handled. For example, with input a.b(x) = 1, the stack holds a, ".", b, "(",
     * [x] and ")" when "=" arrives. One object is built from these six nodes, and the "=" is then
     * seen by the state that follows it.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Each step goes one level deeper: prev holds the list, prev2 the LPar, prev3 the
        // identifier, prev4 the dot and prev5 the leading object. prev6 is whatever state lay
        // under all six, and that is where the reduced value lands.
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prev = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> prev2 = prev.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> prev3 = prev2.getPrev();
        StackState<Dot, StackState<Object, ? extends State>> prev4 = prev3.getPrev();
        StackState<Object, ? extends State> prev5 = prev4.getPrev();
        State prev6 = prev5.getPrev();
        // The factory receives the nodes bottom first, matching their order in the input.
        // visitObject has to run first so that the "=" reaches the state created after the push.
        // Calling visitEqual on prev6 directly would lose the reduced object.
        return prev6.visitObject(getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitEqual(symbol);
    }

    /**
     * "!=" reduces in the same way as "=". The built object becomes the left operand, and the
     * inequality token is then replayed on the new state.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prev = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> prev2 = prev.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> prev3 = prev2.getPrev();
        StackState<Dot, StackState<Object, ? extends State>> prev4 = prev3.getPrev();
        StackState<Object, ? extends State> prev5 = prev4.getPrev();
        State prev6 = prev5.getPrev();
        return prev6.visitObject(getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitExclEqual(symbol);
    }

    /**
     * An Is lookahead also closes the group first, so whatever follows "is" applies to the built
     * object and not to the bare ")".
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prev = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> prev2 = prev.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> prev3 = prev2.getPrev();
        StackState<Dot, StackState<Object, ? extends State>> prev4 = prev3.getPrev();
        StackState<Object, ? extends State> prev5 = prev4.getPrev();
        State prev6 = prev5.getPrev();
        return prev6.visitObject(getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitIs(symbol);
    }

    /**
     * A Not after the parenthesis triggers the same six-node reduction. The Not is forwarded
     * unchanged to the state reached after visitObject.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prev = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> prev2 = prev.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> prev3 = prev2.getPrev();
        StackState<Dot, StackState<Object, ? extends State>> prev4 = prev3.getPrev();
        StackState<Object, ? extends State> prev5 = prev4.getPrev();
        State prev6 = prev5.getPrev();
        return prev6.visitObject(getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitNot(symbol);
    }

    /**
     * In reduces the group before it is handled, so the membership test takes the whole call
     * result as its subject.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prev = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> prev2 = prev.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> prev3 = prev2.getPrev();
        StackState<Dot, StackState<Object, ? extends State>> prev4 = prev3.getPrev();
        StackState<Object, ? extends State> prev5 = prev4.getPrev();
        State prev6 = prev5.getPrev();
        return prev6.visitObject(getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitIn(symbol);
    }

    /**
     * Tilda follows the same pattern: build the object from the six nodes, push it on prev6, then
     * replay the Tilda.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prev = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> prev2 = prev.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> prev3 = prev2.getPrev();
        StackState<Dot, StackState<Object, ? extends State>> prev4 = prev3.getPrev();
        StackState<Object, ? extends State> prev5 = prev4.getPrev();
        State prev6 = prev5.getPrev();
        return prev6.visitObject(getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitTilda(symbol);
    }

    /**
     * ">" turns a.b(x) into one operand before the comparison, just as "=" does.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prev = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> prev2 = prev.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> prev3 = prev2.getPrev();
        StackState<Dot, StackState<Object, ? extends State>> prev4 = prev3.getPrev();
        StackState<Object, ? extends State> prev5 = prev4.getPrev();
        State prev6 = prev5.getPrev();
        return prev6.visitObject(getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitGt(symbol);
    }

    /**
     * "<" reduces the six nodes and then re-dispatches the "<" to the resulting state.
     */
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prev = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> prev2 = prev.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> prev3 = prev2.getPrev();
        StackState<Dot, StackState<Object, ? extends State>> prev4 = prev3.getPrev();
        StackState<Object, ? extends State> prev5 = prev4.getPrev();
        State prev6 = prev5.getPrev();
        return prev6.visitObject(getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitLt(symbol);
    }

    /**
     * ">=" performs the identical reduction. Only the final forwarded call differs from the other
     * handlers.
     */
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prev = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> prev2 = prev.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> prev3 = prev2.getPrev();
        StackState<Dot, StackState<Object, ? extends State>> prev4 = prev3.getPrev();
        StackState<Object, ? extends State> prev5 = prev4.getPrev();
        State prev6 = prev5.getPrev();
        return prev6.visitObject(getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitGtEqual(symbol);
    }

    /**
     * "<=" behaves like the other comparison handlers: reduce first, then forward the token.
     */
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prev = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> prev2 = prev.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> prev3 = prev2.getPrev();
        StackState<Dot, StackState<Object, ? extends State>> prev4 = prev3.getPrev();
        StackState<Object, ? extends State> prev5 = prev4.getPrev();
        State prev6 = prev5.getPrev();
        return prev6.visitObject(getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * At end of input the pending group has to be reduced, so that the states below can complete
     * their own reductions. When the whole input is a.b(x), this is the step that turns it into a
     * single object before End travels down.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prev = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> prev2 = prev.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> prev3 = prev2.getPrev();
        StackState<Dot, StackState<Object, ? extends State>> prev4 = prev3.getPrev();
        StackState<Object, ? extends State> prev5 = prev4.getPrev();
        State prev6 = prev5.getPrev();
        return prev6.visitObject(getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitEnd(symbol);
    }

    /**
     * Or closes the group so the built object can serve as the left side of the disjunction. The
     * Or itself is handled by the state returned from visitObject.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prev = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> prev2 = prev.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> prev3 = prev2.getPrev();
        StackState<Dot, StackState<Object, ? extends State>> prev4 = prev3.getPrev();
        StackState<Object, ? extends State> prev5 = prev4.getPrev();
        State prev6 = prev5.getPrev();
        return prev6.visitObject(getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitOr(symbol);
    }

    /**
     * And gets the same treatment as Or: the reduction happens first, and the And token is
     * replayed afterwards.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prev = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> prev2 = prev.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> prev3 = prev2.getPrev();
        StackState<Dot, StackState<Object, ? extends State>> prev4 = prev3.getPrev();
        StackState<Object, ? extends State> prev5 = prev4.getPrev();
        State prev6 = prev5.getPrev();
        return prev6.visitObject(getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Plus after the parenthesis makes the call result an operand of the addition, through the
     * usual reduce-then-forward sequence.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prev = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> prev2 = prev.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> prev3 = prev2.getPrev();
        StackState<Dot, StackState<Object, ? extends State>> prev4 = prev3.getPrev();
        StackState<Object, ? extends State> prev5 = prev4.getPrev();
        State prev6 = prev5.getPrev();
        return prev6.visitObject(getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitPlus(symbol);
    }

    /**
     * Minus reduces in the same way as Plus, then forwards the Minus token.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prev = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> prev2 = prev.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> prev3 = prev2.getPrev();
        StackState<Dot, StackState<Object, ? extends State>> prev4 = prev3.getPrev();
        StackState<Object, ? extends State> prev5 = prev4.getPrev();
        State prev6 = prev5.getPrev();
        return prev6.visitObject(getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitMinus(symbol);
    }

    /**
     * Star triggers the six-node reduction. The multiplication token is then passed on unchanged.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prev = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> prev2 = prev.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> prev3 = prev2.getPrev();
        StackState<Dot, StackState<Object, ? extends State>> prev4 = prev3.getPrev();
        StackState<Object, ? extends State> prev5 = prev4.getPrev();
        State prev6 = prev5.getPrev();
        return prev6.visitObject(getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitStar(symbol);
    }

    /**
     * Sl is handled exactly like the other operators: build the object, push it on prev6, then
     * replay the Sl.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prev = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> prev2 = prev.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> prev3 = prev2.getPrev();
        StackState<Dot, StackState<Object, ? extends State>> prev4 = prev3.getPrev();
        StackState<Object, ? extends State> prev5 = prev4.getPrev();
        State prev6 = prev5.getPrev();
        return prev6.visitObject(getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prev = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> prev2 = prev.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> prev3 = prev2.getPrev();
        StackState<Dot, StackState<Object, ? extends State>> prev4 = prev3.getPrev();
        StackState<Object, ? extends State> prev5 = prev4.getPrev();
        State prev6 = prev5.getPrev();
        return prev6.visitObject(getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitToken(symbol);
    }

    /**
     * A Dot after the parenthesis means the call result is itself being accessed, as in a.b(x).c.
     * The group is reduced first, so the pushed object becomes the leading Object of the next dot,
     * identifier and parentheses sequence.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prev = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> prev2 = prev.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> prev3 = prev2.getPrev();
        StackState<Dot, StackState<Object, ? extends State>> prev4 = prev3.getPrev();
        StackState<Object, ? extends State> prev5 = prev4.getPrev();
        State prev6 = prev5.getPrev();
        return prev6.visitObject(getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * Returns the six nodes from deepest to top, in the same order the handlers pass them to the
     * factory. It reads prev5 down to this state only; prev6 is never touched and no state
     * changes.
     */
    public List<Object> stack() {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prev = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> prev2 = prev.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> prev3 = prev2.getPrev();
        StackState<Dot, StackState<Object, ? extends State>> prev4 = prev3.getPrev();
        StackState<Object, ? extends State> prev5 = prev4.getPrev();
        // Arrays.asList returns a fixed-size list backed by the argument array, so callers can
        // read it or set elements, but adding or removing throws UnsupportedOperationException.
        return Arrays.asList(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev.getNode(), getNode());
    }
}
