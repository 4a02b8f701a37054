/*
 * An LR parser state whose top three stack entries are an Identifier, the Dot below it and the
 * Object below that, all reached through the prev links. For each lookahead it handles other than
 * "(", it pops all three and builds the property with QueryFactory.is(Object, Dot, Identifier). It
 * passes that Object to the state under the object through visitObject, then passes the same
 * lookahead to the state that returns, because a reduction reads no input. On "(" it shifts
 * instead and stays on the stack, so a later method-call rule can still reach the object, the dot
 * and the name.
 */
package foundation.jpa.querydsl.where;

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
 * The identifier in "object . identifier", with the lookaheads of StateIdentifier1. "(" makes it
 * a method call; any other lookahead reduces the three entries to the property of that name.
 */
public class StateIdentifier21 extends StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> {

    /**
     * The prev chain must be a Dot entry over an Object entry; the reductions below follow it with
     * getPrev and do not check it.
     */
    public StateIdentifier21(QueryFactory factory, Identifier node, StackState<Dot, StackState<Object, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Walks down from the name: prev is the dot entry, its prev is the object entry, and the
        // object's prev is the state that was on top before the object was pushed, which receives
        // the reduced Object.
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State state = object.getPrev();
        // The object, the dot and the name are popped together, so "a.b.c" reduces as (a.b).c.
        return state.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitEqual(symbol);
    }

    /**
     * Same reduction as for "=": in "a.b != 5" the entries a, dot and b become one Object before
     * "!=" goes to the state returned by visitObject.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State state = object.getPrev();
        return state.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitExclEqual(symbol);
    }

    /**
     * In "a.b is null" the property is built first, so the Is rule later gets a complete left
     * operand.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State state = object.getPrev();
        return state.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitIs(symbol);
    }

    /**
     * Here Not follows a finished operand, as in "a.b not null" or "a.b not in (...)", so the name
     * is reduced before Not is handled.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State state = object.getPrev();
        return state.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitNot(symbol);
    }

    /**
     * In "a.b in (1, 2)" the reduction runs on "in" itself, so this state is no longer on top when
     * the "(" after "in" is read.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State state = object.getPrev();
        return state.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitIn(symbol);
    }

    /**
     * The Tilda lookahead ends the name as the left side of a LIKE comparison; the pattern on its
     * right is parsed after the reduction.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State state = object.getPrev();
        return state.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitTilda(symbol);
    }

    /**
     * Gt, Lt, GtEqual and LtEqual all reduce the same way; only the lookahead passed on at the end
     * differs.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State state = object.getPrev();
        return state.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State state = object.getPrev();
        return state.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State state = object.getPrev();
        return state.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State state = object.getPrev();
        return state.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * At end of input the pending name is also reduced, so in "x = a.b" the property is complete
     * before End reaches the states that finish the predicate.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State state = object.getPrev();
        return state.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitEnd(symbol);
    }

    /**
     * Or and And also close an operand: in "x = a.b or y = 1" this state is on top when "or"
     * arrives, and the reduction runs before the logical rule is reached.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State state = object.getPrev();
        return state.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State state = object.getPrev();
        return state.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * The arithmetic lookaheads reduce the same way, so in "a.b + 1" the property becomes the left
     * operand that the Plus rule wraps as a number expression.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State state = object.getPrev();
        return state.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State state = object.getPrev();
        return state.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State state = object.getPrev();
        return state.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State state = object.getPrev();
        return state.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State state = object.getPrev();
        return state.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitToken(symbol);
    }

    /**
     * A further dot first closes the current object, dot and name, so the new dot is then handled
     * with the reduced Object under it.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State state = object.getPrev();
        return state.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * "(" is the only lookahead that is shifted rather than reduced: the name becomes the method
     * name of a call on the object.
     */
    @Override
    public State visitLPar(LPar symbol) {
        // Passing this as prev keeps the object, dot and name reachable, so the rule Object ::=
        // Object . Identifier ( ... ) can pop all of them once the call is complete.
        return new StateLPar18(getFactory(), symbol, this);
    }

    /**
     * Lists the three entries this state covers, bottom first: the object, the Dot and the
     * Identifier; for "a.b" that is the value for a, the dot, then b.
     */
    public List<Object> stack() {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        // Arrays.asList returns a fixed-size list, so callers can read or replace entries but
        // cannot add or remove any.
        return Arrays.<Object>asList(object.getNode(), dot.getNode(), getNode());
    }
}
