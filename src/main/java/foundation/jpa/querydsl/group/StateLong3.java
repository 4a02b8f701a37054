/*
 * Holds a Long literal that has just been read and resolves it as soon as the next symbol arrives.
 * For each accepted lookahead, the Long is turned into an object through the shared GroupFactory
 * and handed back to the previous state through visitObject. The same lookahead is then replayed
 * on whatever state that call returns. This state is therefore left behind once the first
 * lookahead is seen, and it keeps only the Long in its own slice of the stack.
 */
package foundation.jpa.querydsl.group;

/**
 * Among the states shown, StateMinus11 creates this one when a Long is read after an Expression
 * and a Minus, so the state below is that Minus state.
 */
public class StateLong3 extends StackState<java.lang.Long, State> {
    /**
     * The constructor only passes the factory, the Long and the state below to StackState; nothing
     * is resolved until a visit method runs.
     */
    public StateLong3(GroupFactory factory, java.lang.Long node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(foundation.rpg.common.symbols.Equal symbol) throws foundation.rpg.parser.UnexpectedInputException {
        // Every override follows the same two steps in this order: first wrap the Long with
        // factory.is and give it to the state below, then pass the unconsumed Equal to the state
        // that call produced. Reversing the order would hand Equal to a state that has not yet
        // seen the Long's object.
        State prev = getPrev();
        // For input 7 = x, with this state holding 7, prev.visitObject(is(7)) yields the state
        // after the object, and that state, not this one, decides what Equal means; an
        // UnexpectedInputException from either call propagates unchanged.
        return prev.visitObject(getFactory().is(getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(foundation.rpg.common.symbols.ExclEqual symbol) throws foundation.rpg.parser.UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(foundation.rpg.common.symbols.Is symbol) throws foundation.rpg.parser.UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(foundation.rpg.common.symbols.Not symbol) throws foundation.rpg.parser.UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(foundation.rpg.common.symbols.In symbol) throws foundation.rpg.parser.UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(foundation.rpg.common.symbols.Tilda symbol) throws foundation.rpg.parser.UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(foundation.rpg.common.symbols.Gt symbol) throws foundation.rpg.parser.UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(foundation.rpg.common.symbols.Lt symbol) throws foundation.rpg.parser.UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(foundation.rpg.common.symbols.GtEqual symbol) throws foundation.rpg.parser.UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(foundation.rpg.common.symbols.LtEqual symbol) throws foundation.rpg.parser.UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitLtEqual(symbol);
    }

    @Override
    public State visitRPar(foundation.rpg.common.symbols.RPar symbol) throws foundation.rpg.parser.UnexpectedInputException {
        State prev = getPrev();
        // A closing parenthesis also ends the literal, so input such as (a - 3) resolves the 3
        // before the parenthesis is passed on.
        return prev.visitObject(getFactory().is(getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(foundation.rpg.common.symbols.Or symbol) throws foundation.rpg.parser.UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(foundation.rpg.common.symbols.And symbol) throws foundation.rpg.parser.UnexpectedInputException {
        State prev = getPrev();
        // Logical connectives such as And and Or trigger the same resolution; which grouping
        // results is decided by the states reached after visitObject, not here.
        return prev.visitObject(getFactory().is(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(foundation.rpg.common.symbols.Plus symbol) throws foundation.rpg.parser.UnexpectedInputException {
        State prev = getPrev();
        // Plus and Minus after the Long also resolve it first, so for a - 3 - 1 the 3 becomes an
        // object before the second Minus is passed on.
        return prev.visitObject(getFactory().is(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(foundation.rpg.common.symbols.Minus symbol) throws foundation.rpg.parser.UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(foundation.rpg.common.symbols.Star symbol) throws foundation.rpg.parser.UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(foundation.rpg.common.symbols.Sl symbol) throws foundation.rpg.parser.UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@foundation.rpg.parser.Named("%") foundation.rpg.parser.Token symbol) throws foundation.rpg.parser.UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitToken(symbol);
    }

    @Override
    public State visitDot(foundation.rpg.common.symbols.Dot symbol) throws foundation.rpg.parser.UnexpectedInputException {
        State prev = getPrev();
        // Dot is accepted here as well, so a Long followed by a dot is resolved and the dot is
        // left for the following states.
        return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * The stack slice this state owns holds just the Long.
     */
    public java.util.List<java.lang.Object> stack() {
        // The list has one element because this state pushed only the Long; Arrays.asList gives a
        // fixed-size list, so callers cannot add to it.
        return java.util.Arrays.asList(getNode());
    }
}
