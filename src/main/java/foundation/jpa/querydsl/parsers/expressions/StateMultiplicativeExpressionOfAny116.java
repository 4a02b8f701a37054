/*
 * Parser state for the right operand of a Plus. The stack beneath it holds the Plus state and,
 * below that, the left expression state, as the nested generic type records. On each reducing
 * lookahead (comparisons, Is, Not, In, Tilda, Then, Or, And, Plus, Minus), it pops all three and
 * calls the factory's is method with the left node, the Plus symbol and this node. It then passes
 * the result as an additive expression to the state under the left operand before replaying the
 * lookahead. Star, Sl and "%" are shifted instead, to the states numbered 8.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The prev type encodes the stack shape: prev is the Plus state and its prev is the left operand,
 * so the getPrev chain in each method needs no casts. Constructing this class with any other shape
 * does not compile.
 */
public class StateMultiplicativeExpressionOfAny116 extends StackState<Expression<?>, StackState<Plus, StackState<Expression<?>, ? extends State>>> {
    public StateMultiplicativeExpressionOfAny116(SelectRules factory, Expression<?> node, StackState<Plus, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Walks two links down. plusState holds the Plus token, leftState holds the left operand,
        // and rootState is the state that was current before the left operand was pushed.
        StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
        // The wildcard leaves rootState's concrete class open, so only State methods are used on
        // it.
        State rootState = leftState.getPrev();

        // Worked example: for "a + b =" the chain is a, +, b. is(a, +, b) produces one node,
        // rootState takes it as an additive expression, and only then is "=" replayed. The
        // comparison therefore continues from the combined a + b node, not from b alone.
        return rootState
                .visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), plusState.getNode(), (Expression) getNode()))
                .visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
        State rootState = leftState.getPrev();

        return rootState
                .visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), plusState.getNode(), (Expression) getNode()))
                .visitExclEqual(symbol);
    }

    /**
     * Is, Not, In and Tilda reduce exactly like the comparisons. Here is is the factory method's
     * name, not the Is symbol; the Is token is only replayed afterwards.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
        State rootState = leftState.getPrev();

        return rootState
                .visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), plusState.getNode(), (Expression) getNode()))
                .visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
        State rootState = leftState.getPrev();

        return rootState
                .visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), plusState.getNode(), (Expression) getNode()))
                .visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
        State rootState = leftState.getPrev();

        return rootState
                .visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), plusState.getNode(), (Expression) getNode()))
                .visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
        State rootState = leftState.getPrev();

        return rootState
                .visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), plusState.getNode(), (Expression) getNode()))
                .visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
        State rootState = leftState.getPrev();

        return rootState
                .visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), plusState.getNode(), (Expression) getNode()))
                .visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
        State rootState = leftState.getPrev();

        return rootState
                .visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), plusState.getNode(), (Expression) getNode()))
                .visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
        State rootState = leftState.getPrev();

        return rootState
                .visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), plusState.getNode(), (Expression) getNode()))
                .visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
        State rootState = leftState.getPrev();

        return rootState
                .visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), plusState.getNode(), (Expression) getNode()))
                .visitLtEqual(symbol);
    }

    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        // Then also ends the right operand. The three-node reduction is identical to the
        // comparison cases; only the replayed symbol differs.
        StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
        State rootState = leftState.getPrev();

        return rootState
                .visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), plusState.getNode(), (Expression) getNode()))
                .visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
        State rootState = leftState.getPrev();

        return rootState
                .visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), plusState.getNode(), (Expression) getNode()))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
        State rootState = leftState.getPrev();

        return rootState
                .visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), plusState.getNode(), (Expression) getNode()))
                .visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
        State rootState = leftState.getPrev();

        return rootState
                .visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), plusState.getNode(), (Expression) getNode()))
                .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
        State rootState = leftState.getPrev();

        return rootState
                .visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), plusState.getNode(), (Expression) getNode()))
                .visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) {
        return new StateStar8(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(Sl symbol) {
        return new StateSl8(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) {
        return new StateToken$8(getFactory(), symbol, this);
    }

    /**
     * Returns the three nodes of the pending Plus rule in source order: left operand, Plus token,
     * right operand. The root state below is not included.
     */
    public List<Object> stack() {
        StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();

        return Arrays.<Object>asList(leftState.getNode(), plusState.getNode(), getNode());
    }
}
