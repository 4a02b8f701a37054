/*
 * Parser state for a True literal whose accepted lookaheads are Then, Or, And, the arithmetic
 * symbols, the token named "%" and Dot. On each one, it converts the literal with the factory's is
 * method and passes the object to the previous state's visitObject. It then forwards the same
 * symbol to the state that call returns.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateTrue132 extends StackState<True, State> {
    public StateTrue132(SelectRules factory,
        True node,
        State prev)
    {
        super(factory, node, prev);
    }

    public State visitThen(Then symbol)
        throws UnexpectedInputException
    {
        State prev;
        // Then is handled like the operators: reduce first, then let the returned state take the
        // keyword. This method returns whatever that state produces.
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitThen(symbol);
    }

    public State visitOr(Or symbol)
        throws UnexpectedInputException
    {
        State prev;
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitOr(symbol);
    }

    public State visitAnd(And symbol)
        throws UnexpectedInputException
    {
        State prev;
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitAnd(symbol);
    }

    public State visitPlus(Plus symbol)
        throws UnexpectedInputException
    {
        State prev;
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitPlus(symbol);
    }

    public State visitMinus(Minus symbol)
        throws UnexpectedInputException
    {
        State prev;
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitMinus(symbol);
    }

    public State visitStar(Star symbol)
        throws UnexpectedInputException
    {
        State prev;
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitStar(symbol);
    }

    public State visitSl(Sl symbol)
        throws UnexpectedInputException
    {
        State prev;
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitSl(symbol);
    }

    public State visitToken$(@Named("%") Token symbol)
        throws UnexpectedInputException
    {
        State prev;
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitToken$(symbol);
    }

    public State visitDot(Dot symbol)
        throws UnexpectedInputException
    {
        State prev;
        // Dot also triggers the reduction, so the returned state handles the dot only after prev
        // has received the converted object.
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    public List<Object> stack() {
        // Single-element list holding the True node.
        return Arrays.asList(new Object[]{getNode()});
    }
}
