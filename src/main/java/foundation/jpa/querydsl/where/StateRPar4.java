/*
 * Parser state for the point where an identifier, an opening parenthesis, a list of expressions
 * and a closing parenthesis lie on the state stack, with the closing parenthesis on top. Each
 * overridden visit method treats its symbol as lookahead and reduces. It walks three links down
 * the prev chain and hands the four nodes, bottom to top, to the factory's is method. It then
 * gives the result to the state beneath the identifier through visitObject and replays the same
 * lookahead on whatever state that returns. The lookahead is not consumed here; symbols without an
 * override fall to the inherited StackState handling.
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
 * The generic parameters spell out the stack shape from the top down, so every getPrev below is
 * typed without casts. The innermost wildcard leaves the state beneath the identifier open to any
 * State, which is where the reduced object is delivered.
 */
public class StateRPar4 extends StackState<RPar, StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>>> {

    /**
     * Built when the RPar is shifted; prev must already be the entry holding the expression list,
     * whose own prev chain holds the LPar and then the Identifier, or the typed unwinding in the
     * visit methods would not match.
     */
    public StateRPar4(QueryFactory factory, RPar node, StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Unwind one link per line: argsStack holds the expression list, lparStack the opening
        // parenthesis, identifierStack the identifier, and state is whatever lay beneath them
        // before the identifier was shifted.
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> argsStack = this.getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparStack = argsStack.getPrev();
        StackState<Identifier, ? extends State> identifierStack = lparStack.getPrev();
        State state = identifierStack.getPrev();
        // Reduce, then replay. The factory combines the four nodes in source order, visitObject on
        // the uncovered state yields the next state, and Equal is then visited on that state. For
        // input f(a) = 1, the = reaches the lower state only after f, (, [a] and ) have become one
        // object.
        return state.visitObject(this.getFactory().is(identifierStack.getNode(), lparStack.getNode(), argsStack.getNode(), this.getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> argsStack = this.getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparStack = argsStack.getPrev();
        StackState<Identifier, ? extends State> identifierStack = lparStack.getPrev();
        State state = identifierStack.getPrev();
        // Same reduction as for Equal, with only the replayed symbol changed. A change to how the
        // four nodes are combined has to be made in every visit method of this class alike.
        return state.visitObject(this.getFactory().is(identifierStack.getNode(), lparStack.getNode(), argsStack.getNode(), this.getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> argsStack = this.getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparStack = argsStack.getPrev();
        StackState<Identifier, ? extends State> identifierStack = lparStack.getPrev();
        State state = identifierStack.getPrev();
        // Is after the closing parenthesis reduces first, so the state that handles Is sees the
        // single reduced object rather than the four separate nodes.
        return state.visitObject(this.getFactory().is(identifierStack.getNode(), lparStack.getNode(), argsStack.getNode(), this.getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> argsStack = this.getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparStack = argsStack.getPrev();
        StackState<Identifier, ? extends State> identifierStack = lparStack.getPrev();
        State state = identifierStack.getPrev();
        // Not is replayed after the reduction exactly like Is; this state never checks whether the
        // following symbols form a valid continuation, leaving that to the returned state.
        return state.visitObject(this.getFactory().is(identifierStack.getNode(), lparStack.getNode(), argsStack.getNode(), this.getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> argsStack = this.getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparStack = argsStack.getPrev();
        StackState<Identifier, ? extends State> identifierStack = lparStack.getPrev();
        State state = identifierStack.getPrev();
        // In also reduces here, so what precedes the In is already the factory's combined object
        // when the lower state receives the In.
        return state.visitObject(this.getFactory().is(identifierStack.getNode(), lparStack.getNode(), argsStack.getNode(), this.getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> argsStack = this.getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparStack = argsStack.getPrev();
        StackState<Identifier, ? extends State> identifierStack = lparStack.getPrev();
        State state = identifierStack.getPrev();
        // Tilda follows the same reduce-and-replay path; the nodes passed to the factory do not
        // depend on which lookahead arrived.
        return state.visitObject(this.getFactory().is(identifierStack.getNode(), lparStack.getNode(), argsStack.getNode(), this.getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> argsStack = this.getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparStack = argsStack.getPrev();
        StackState<Identifier, ? extends State> identifierStack = lparStack.getPrev();
        State state = identifierStack.getPrev();
        // Each comparison lookahead, here and in the three methods below, reduces the same way;
        // the symbol only decides which visit method runs next on the returned state.
        return state.visitObject(this.getFactory().is(identifierStack.getNode(), lparStack.getNode(), argsStack.getNode(), this.getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> argsStack = this.getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparStack = argsStack.getPrev();
        StackState<Identifier, ? extends State> identifierStack = lparStack.getPrev();
        State state = identifierStack.getPrev();
        // Lt mirrors Gt: reduce the four entries, then let the returned state process the Lt.
        return state.visitObject(this.getFactory().is(identifierStack.getNode(), lparStack.getNode(), argsStack.getNode(), this.getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> argsStack = this.getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparStack = argsStack.getPrev();
        StackState<Identifier, ? extends State> identifierStack = lparStack.getPrev();
        State state = identifierStack.getPrev();
        // GtEqual is handled like the other comparisons; nothing on the stack is inspected beyond
        // the three getPrev steps.
        return state.visitObject(this.getFactory().is(identifierStack.getNode(), lparStack.getNode(), argsStack.getNode(), this.getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> argsStack = this.getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparStack = argsStack.getPrev();
        StackState<Identifier, ? extends State> identifierStack = lparStack.getPrev();
        State state = identifierStack.getPrev();
        // LtEqual completes the comparison lookaheads; the same four nodes go to the factory in
        // the same order.
        return state.visitObject(this.getFactory().is(identifierStack.getNode(), lparStack.getNode(), argsStack.getNode(), this.getNode())).visitLtEqual(symbol);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> argsStack = this.getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparStack = argsStack.getPrev();
        StackState<Identifier, ? extends State> identifierStack = lparStack.getPrev();
        State state = identifierStack.getPrev();
        // End of input also reduces first, so an input ending in the closing parenthesis still has
        // its four nodes combined before the end is handled by the state beneath.
        return state.visitObject(this.getFactory().is(identifierStack.getNode(), lparStack.getNode(), argsStack.getNode(), this.getNode())).visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> argsStack = this.getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparStack = argsStack.getPrev();
        StackState<Identifier, ? extends State> identifierStack = lparStack.getPrev();
        State state = identifierStack.getPrev();
        // Or triggers the reduction, so the combined object is in place before the state beneath
        // handles the Or.
        return state.visitObject(this.getFactory().is(identifierStack.getNode(), lparStack.getNode(), argsStack.getNode(), this.getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> argsStack = this.getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparStack = argsStack.getPrev();
        StackState<Identifier, ? extends State> identifierStack = lparStack.getPrev();
        State state = identifierStack.getPrev();
        // And behaves like Or: reduce, then pass the And on to the returned state.
        return state.visitObject(this.getFactory().is(identifierStack.getNode(), lparStack.getNode(), argsStack.getNode(), this.getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> argsStack = this.getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparStack = argsStack.getPrev();
        StackState<Identifier, ? extends State> identifierStack = lparStack.getPrev();
        State state = identifierStack.getPrev();
        // Plus reduces before it is replayed, so the four nodes never stay on the stack once an
        // operator follows the closing parenthesis.
        return state.visitObject(this.getFactory().is(identifierStack.getNode(), lparStack.getNode(), argsStack.getNode(), this.getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> argsStack = this.getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparStack = argsStack.getPrev();
        StackState<Identifier, ? extends State> identifierStack = lparStack.getPrev();
        State state = identifierStack.getPrev();
        // Minus takes the same path as Plus.
        return state.visitObject(this.getFactory().is(identifierStack.getNode(), lparStack.getNode(), argsStack.getNode(), this.getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> argsStack = this.getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparStack = argsStack.getPrev();
        StackState<Identifier, ? extends State> identifierStack = lparStack.getPrev();
        State state = identifierStack.getPrev();
        // Star reduces and replays like the other operator lookaheads.
        return state.visitObject(this.getFactory().is(identifierStack.getNode(), lparStack.getNode(), argsStack.getNode(), this.getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> argsStack = this.getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparStack = argsStack.getPrev();
        StackState<Identifier, ? extends State> identifierStack = lparStack.getPrev();
        State state = identifierStack.getPrev();
        // Sl reduces and replays like Star.
        return state.visitObject(this.getFactory().is(identifierStack.getNode(), lparStack.getNode(), argsStack.getNode(), this.getNode())).visitSl(symbol);
    }

    /**
     * Handles the generic Token lookahead annotated as %; like the symbol-specific methods, it
     * reduces and then replays the token unchanged.
     */
    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> argsStack = this.getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparStack = argsStack.getPrev();
        StackState<Identifier, ? extends State> identifierStack = lparStack.getPrev();
        State state = identifierStack.getPrev();
        return state.visitObject(this.getFactory().is(identifierStack.getNode(), lparStack.getNode(), argsStack.getNode(), this.getNode())).visitToken(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> argsStack = this.getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparStack = argsStack.getPrev();
        StackState<Identifier, ? extends State> identifierStack = lparStack.getPrev();
        State state = identifierStack.getPrev();
        // A Dot after the closing parenthesis also reduces first, so the reduced object is what
        // the state beneath sees before the dot is processed.
        return state.visitObject(this.getFactory().is(identifierStack.getNode(), lparStack.getNode(), argsStack.getNode(), this.getNode())).visitDot(symbol);
    }

    /**
     * Returns the four stack entries this state covers, bottom to top, in the same order the
     * factory receives them.
     */
    public List<Object> stack() {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> argsStack = this.getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparStack = argsStack.getPrev();
        StackState<Identifier, ? extends State> identifierStack = lparStack.getPrev();
        // Arrays.asList returns a fixed-size list backed by its arguments, so callers can read or
        // set elements but not add or remove any.
        return Arrays.asList(identifierStack.getNode(), lparStack.getNode(), argsStack.getNode(), this.getNode());
    }

}
