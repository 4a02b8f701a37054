/*
 * Parser state holding an atomic expression where the lookahead may be a comma, a closing
 * parenthesis, an arithmetic symbol or the % token, as when a list element is read after
 * StateComma1. Each overridden visit reduces the atom through the factory's is2 to a unary
 * expression. It then lets the previous state's visitUnaryExpression pick the next state and
 * replays the same symbol there.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAtomicExpression21 extends StackState<Expression, State> {
    public StateAtomicExpression21(QueryFactory factory, Expression node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitRPar(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitToken(symbol);
    }

    /**
     * A comma marks the end of the current element; reducing first lets the comma be handled with
     * the finished unary expression below it rather than with the bare atom.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitComma(symbol);
    }

    /**
     * Single-element list: the atomic expression held by this frame.
     */
    public List<Object> stack() {
        getPrev();
        return Arrays.asList((Object)
            getNode()
        );
    }
}
