package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state reached after a right parenthesis that closes a group opened right after a token.
 * The stack below it holds, from the top down, the expression inside the parentheses, the left
 * parenthesis and that token. Every lookahead handled here reduces those four symbols to one
 * atomic expression. No lookahead is consumed at that point.
 */
public class StateRPar17 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * The chain passed as prev must have exactly the shape named in the type: an expression over a
     * left parenthesis over a token.
     */
    public StateRPar17(SelectRules factory, RPar node, final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Each override below shares one pattern. It pops four frames and builds the atomic expression
     * with is4, passing the arguments in source order (token, left parenthesis, inner expression,
     * right parenthesis). It hands that expression to the state beneath the token, then replays
     * the same lookahead against the resulting state. The lookahead is only re-dispatched, never
     * shifted here, so the state reached after the reduction decides whether it is accepted.
     */
    @Override
    public State visitEqual(Equal aRule) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        // stack4 is the state that was current before the token was shifted. The reduced
        // expression is pushed onto it, so the four popped frames are dropped from the chain.
        final State stack4 = stack3.getPrev();
        // The reduction result is a new state. visitEqual has to be called on that state, not on
        // this one, otherwise the operator would bind to the closing parenthesis instead of to the
        // whole parenthesised call.
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitEqual(aRule);
    }

    @Override
    public State visitExclEqual(ExclEqual aRule) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitExclEqual(aRule);
    }

    @Override
    public State visitIs(Is aRule) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitIs(aRule);
    }

    @Override
    public State visitNot(Not aRule) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitNot(aRule);
    }

    @Override
    public State visitIn(In aRule) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitIn(aRule);
    }

    @Override
    public State visitTilda(Tilda aRule) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitTilda(aRule);
    }

    @Override
    public State visitGt(Gt aRule) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitGt(aRule);
    }

    @Override
    public State visitLt(Lt aRule) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitLt(aRule);
    }

    @Override
    public State visitGtEqual(GtEqual aRule) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitGtEqual(aRule);
    }

    @Override
    public State visitLtEqual(LtEqual aRule) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitLtEqual(aRule);
    }

    /**
     * When is handled the same way as the operators. After the group closes it can still follow as
     * a lookahead, and it only triggers the reduction here.
     */
    @Override
    public State visitWhen(When aRule) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitWhen(aRule);
    }

    @Override
    public State visitOr(Or aRule) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitOr(aRule);
    }

    @Override
    public State visitAnd(And aRule) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitAnd(aRule);
    }

    @Override
    public State visitPlus(Plus aRule) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitPlus(aRule);
    }

    @Override
    public State visitMinus(Minus aRule) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitMinus(aRule);
    }

    @Override
    public State visitStar(Star aRule) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitStar(aRule);
    }

    @Override
    public State visitSl(Sl aRule) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitSl(aRule);
    }

    /**
     * This method handles the token bound to the name "%", which is dispatched separately from the
     * plain visitToken. Only this named variant reduces in this state. An unlisted lookahead falls
     * back to the inherited behaviour.
     */
    @Override
    public State visitToken$(@Named(value = "%") Token aRule) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitToken$(aRule);
    }

    /**
     * A dot after the closing parenthesis also reduces first. Member access then applies to the
     * already built atomic expression.
     */
    @Override
    public State visitDot(Dot aRule) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitDot(aRule);
    }

    /**
     * Returns the four symbols this state would reduce, bottom first. The order matches the
     * argument order given to is4, which makes it usable for error reporting or inspection.
     */
    public List<Object> stack() {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        return Arrays.asList(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
    }
}
