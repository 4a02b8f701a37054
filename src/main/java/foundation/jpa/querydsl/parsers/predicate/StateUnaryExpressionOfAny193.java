/*
 * Finishes a binary multiplicative operation whose operator is a plain Token rather than a
 * dedicated symbol class. This state holds the right operand, its prev holds the operator Token,
 * and the entry below that holds the left operand and links to the state that preceded it. When an
 * accepted lookahead arrives, the three nodes are read in source order and turned into one
 * expression by the QueryRules factory. That expression is passed to the preceding state as a
 * multiplicative expression, and the lookahead is then visited on the state that call returns.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type signature requires a Token entry between two operand entries; the chain of getPrev()
 * calls in each method depends on exactly that depth.
 */
public class StateUnaryExpressionOfAny193 extends StackState<Expression<?>, StackState<Token, StackState<Expression<?>, ? extends State>>> {
    public StateUnaryExpressionOfAny193(QueryRules factory, Expression<?> node, StackState<Token, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }
    /**
     * For a, a Token and b inside parentheses, RPar first produces is(a, Token, b), which the
     * state below a receives, and only the state it returns sees the RPar.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> tokenState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = tokenState.getPrev();
        State beforeState = operandState.getPrev();
        return beforeState.visitMultiplicativeExpressionOfAny(getFactory().is(operandState.getNode(), tokenState.getNode(), (Expression) getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> tokenState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = tokenState.getPrev();
        State beforeState = operandState.getPrev();
        return beforeState.visitMultiplicativeExpressionOfAny(getFactory().is(operandState.getNode(), tokenState.getNode(), (Expression) getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> tokenState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = tokenState.getPrev();
        State beforeState = operandState.getPrev();
        return beforeState.visitMultiplicativeExpressionOfAny(getFactory().is(operandState.getNode(), tokenState.getNode(), (Expression) getNode())).visitAnd(symbol);
    }

    /**
     * A Comma ends the operation as well, so the combined node exists before the separator is
     * shifted.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> tokenState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = tokenState.getPrev();
        State beforeState = operandState.getPrev();
        return beforeState.visitMultiplicativeExpressionOfAny(getFactory().is(operandState.getNode(), tokenState.getNode(), (Expression) getNode())).visitComma(symbol);
    }

    /**
     * Plus and Minus reduce here, so this operation is built before either additive operator is
     * processed and therefore binds tighter.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> tokenState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = tokenState.getPrev();
        State beforeState = operandState.getPrev();
        return beforeState.visitMultiplicativeExpressionOfAny(getFactory().is(operandState.getNode(), tokenState.getNode(), (Expression) getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> tokenState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = tokenState.getPrev();
        State beforeState = operandState.getPrev();
        return beforeState.visitMultiplicativeExpressionOfAny(getFactory().is(operandState.getNode(), tokenState.getNode(), (Expression) getNode())).visitMinus(symbol);
    }

    /**
     * Star and Sl also reduce, closing this operation before the next one starts, which groups
     * consecutive multiplicative operators from the left.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> tokenState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = tokenState.getPrev();
        State beforeState = operandState.getPrev();
        return beforeState.visitMultiplicativeExpressionOfAny(getFactory().is(operandState.getNode(), tokenState.getNode(), (Expression) getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> tokenState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = tokenState.getPrev();
        State beforeState = operandState.getPrev();
        return beforeState.visitMultiplicativeExpressionOfAny(getFactory().is(operandState.getNode(), tokenState.getNode(), (Expression) getNode())).visitSl(symbol);
    }

    /**
     * A following "%" token reduces as well; the incoming Token is only forwarded, not stored,
     * until the state returned by the reduction handles it.
     */
    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> tokenState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = tokenState.getPrev();
        State beforeState = operandState.getPrev();
        return beforeState.visitMultiplicativeExpressionOfAny(getFactory().is(operandState.getNode(), tokenState.getNode(), (Expression) getNode())).visitToken(symbol);
    }

    /**
     * Returns the covered nodes bottom to top: the left operand, the operator Token, then the
     * right operand.
     */
    public List<Object> stack() {
        StackState<Token, StackState<Expression<?>, ? extends State>> tokenState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = tokenState.getPrev();
        return Arrays.asList(operandState.getNode(), tokenState.getNode(), getNode());
    }
}
