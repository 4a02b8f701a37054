/*
 * Parser state holding a unary expression inside a context where RPar, not End, can follow. It
 * matches StateUnaryExpression1 except for that one lookahead. Each handled symbol triggers the
 * reduction from unary to multiplicative. The state asks its previous state for the
 * MultiplicativeExpression goto with this node, then re-dispatches the same lookahead to the
 * result. The lookahead is never consumed here, and what happens to it next is up to the state
 * returned by the goto.
 */
package foundation.jpa.querydsl.group;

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

public class StateUnaryExpression12 extends StackState<Expression,State> {

    public StateUnaryExpression12(GroupFactory factory, Expression node, State prev) {
        super(factory,node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // Only this state is popped; the state beneath it supplies the goto.
        State previous = getPrev();
        // The closing parenthesis still passes through the reduction first, so the operand inside
        // the parentheses is at least multiplicative before RPar is handled.
        return previous.visitMultiplicativeExpression(getNode()).visitRPar(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitMultiplicativeExpression(getNode()).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State previous = getPrev();
        // Minus after a complete operand is forwarded after the reduction, so the state that
        // receives the multiplicative node treats it as the next operator.
        return previous.visitMultiplicativeExpression(getNode()).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitMultiplicativeExpression(getNode()).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitMultiplicativeExpression(getNode()).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        State previous = getPrev();
        // The token marked % is forwarded unchanged, in the same way as Star and Sl.
        return previous.visitMultiplicativeExpression(getNode()).visitToken(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        State previous = getPrev();
        // A Comma ends the item here as well, so each comma-separated argument is reduced before
        // the separator is read.
        return previous.visitMultiplicativeExpression(getNode()).visitComma(symbol);
    }

    public List<Object> stack() {
        // A single-node list, matching the one state this reduction pops.
        return Arrays.asList(new Object[]{getNode()});
    }

}
