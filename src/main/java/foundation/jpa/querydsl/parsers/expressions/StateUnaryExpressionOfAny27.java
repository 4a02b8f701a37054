/*
 * Handles the lookahead symbols that may follow a unary expression on top of the parse stack, in a
 * context where a closing parenthesis or a comma can come next. Each overridden handler does the
 * same reduction. It steps down to the state below and passes the same node to that state's goto
 * as a multiplicative expression. It then hands the symbol, still unconsumed, to the state that
 * goto returns. The expression value is passed on unchanged and only its grammar category is
 * lifted. A symbol with no override here is handled by the inherited StackState method.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Reduces the unary expression to a multiplicative expression, then passes the lookahead symbol on.
public class StateUnaryExpressionOfAny27 extends StackState<Expression<?>, State> {

    /**
     * node is the expression already built for the operand. prev is the state directly beneath
     * this one, and its goto receives the reduced value.
     */
    public StateUnaryExpressionOfAny27(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }


    /**
     * The reduction needs no factory call, because a unary expression becomes a multiplicative one
     * as it is. Example: with x on top and = next, getPrev() yields P,
     * P.visitMultiplicativeExpressionOfAny(x) yields Q, and Q.visitEqual receives the same =
     * token, so x becomes the left side of the comparison.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        // The reduction does not consume the lookahead, so it is replayed on the new state rather
        // than dropped.
        return next.visitEqual(symbol);
    }


    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitExclEqual(symbol);
    }


    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitIs(symbol);
    }


    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitNot(symbol);
    }


    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitIn(symbol);
    }


    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitTilda(symbol);
    }


    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitGt(symbol);
    }


    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitLt(symbol);
    }


    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitGtEqual(symbol);
    }


    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitLtEqual(symbol);
    }


    /**
     * A closing parenthesis ends the operand inside a group, so the value is reduced before the
     * parenthesis reaches a lower state. The state returned by the goto may reduce further before
     * the parenthesis is shifted.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitRPar(symbol);
    }


    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitOr(symbol);
    }


    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitAnd(symbol);
    }


    /**
     * Plus and minus trigger the same reduction as the multiplication operators. The state
     * returned by the goto decides whether the symbol is shifted or causes more reductions, so
     * precedence is settled there, not here.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitPlus(symbol);
    }


    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitMinus(symbol);
    }


    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitStar(symbol);
    }


    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitSl(symbol);
    }


    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitToken$(symbol);
    }


    /**
     * Because comma is handled here, this state is reached where the expression can be followed by
     * another comma-separated item.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitComma(symbol);
    }


    /**
     * Returns the semantic values this state adds to the stack, bottom to top: here only the
     * operand node. Arrays.asList gives a fixed-size list, so callers cannot add or remove
     * entries.
     */
    public List<Object> stack() {
        return Arrays.<Object>asList(

                getNode()
        );
    }
}
