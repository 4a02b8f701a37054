/*
 * Parser state holding a Long, read at a point where the input may end or one of these may follow:
 * an asc, desc or nulls token, Or, And, Comma, arithmetic or Dot. Every handled token reduces: the
 * node goes through the factory's is method into the previous state's visitObject, and the same
 * token is replayed on the state that returns. There is no override for the comparisons or RPar,
 * so those tokens get the inherited behavior.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLong12 extends StackState<Long, State> {
    /**
     * prev receives the reduced value, so it must be non-null whenever a handled token arrives.
     */
    public StateLong12(OrderRules factory, Long node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Example: holding 7L at End, the previous state receives is(7L), and the state it returns
     * then receives End.
     */
    public State visitEnd(End symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitEnd(symbol);
    }

    public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitToken$$$(symbol);
    }

    public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitToken$$$$(symbol);
    }

    public State visitOr(Or symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitOr(symbol);
    }

    public State visitAnd(And symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitAnd(symbol);
    }

    public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitToken(symbol);
    }

    public State visitComma(Comma symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitComma(symbol);
    }

    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitPlus(symbol);
    }

    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitMinus(symbol);
    }

    public State visitStar(Star symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitStar(symbol);
    }

    public State visitSl(Sl symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitSl(symbol);
    }

    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitToken$$$$$(symbol);
    }

    public State visitDot(Dot symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitDot(symbol);
    }


    /**
     * The list holds only the Long, the one symbol this state puts on the stack.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
