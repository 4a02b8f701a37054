/*
 * Plays the same part as StateElse5, following an else that sits on a unary operator, a case value
 * and a case node. It accepts the same kinds of symbols, from whole expressions down to literals.
 * Every transition leads to a different numbered state than in StateElse5, so the two else
 * positions continue through separate chains of states. Each visit method links the new state back
 * to this one and hands on the same factory. stack() reports the four symbols of the pending case
 * rule.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

public class StateElse6 extends StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> {
    /**
     * The three-level generic bound on prev means only a chain of operator over value over case
     * can be passed in. Any other shape fails to compile rather than at run time.
     */
    public StateElse6(QueryRules factory, Else node, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitExpressionOfAny(Expression<?> arg) {
        return new StateExpressionOfAny122(getFactory(), arg, this);
    }

    @Override
    public State visitCase(Case arg) {
        // A case symbol after else opens a nested case through state 58, so case forms may chain
        // inside else branches.
        return new StateCase58(getFactory(), arg, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> arg) {
        return new StateLogicalOrExpressionOfAny58(getFactory(), arg, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> arg) {
        return new StateLogicalAndExpressionOfAny62(getFactory(), arg, this);
    }

    @Override
    public State visitNot(Not arg) {
        // Accepting not here lets the else branch start with a negated operand.
        return new StateNot67(getFactory(), arg, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> arg) {
        return new StateRelationalExpressionOfAny66(getFactory(), arg, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> arg) {
        return new StateAdditiveExpressionOfAny94(getFactory(), arg, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> arg) {
        return new StateMultiplicativeExpressionOfAny104(getFactory(), arg, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> arg) {
        return new StateUnaryExpressionOfAny127(getFactory(), arg, this);
    }

    @Override
    public State visitMinus(Minus arg) {
        return new StateMinus153(getFactory(), arg, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> arg) {
        return new StateAtomicExpressionOfAny127(getFactory(), arg, this);
    }

    @Override
    public State visitLPar(LPar arg) {
        return new StateLPar190(getFactory(), arg, this);
    }

    @Override
    public State visitIdentifier(Identifier arg) {
        return new StateIdentifier132(getFactory(), arg, this);
    }

    @Override
    public State visitToken$(@Named("count") Token arg) {
        return new StateToken$127(getFactory(), arg, this);
    }

    @Override
    public State visitToken$$(@Named("sum") Token arg) {
        return new StateToken$$127(getFactory(), arg, this);
    }

    @Override
    public State visitToken$$$(@Named("avg") Token arg) {
        return new StateToken$$$127(getFactory(), arg, this);
    }

    @Override
    public State visitToken$$$$(@Named("min") Token arg) {
        return new StateToken$$$$127(getFactory(), arg, this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") Token arg) {
        return new StateToken$$$$$127(getFactory(), arg, this);
    }

    @Override
    public State visitObject(Object arg) {
        // Object and Double here are java.lang types, the same as the fully qualified forms used
        // in StateElse5.
        return new StateObject127(getFactory(), arg, this);
    }

    @Override
    public State visitDouble(Double arg) {
        return new StateDouble127(getFactory(), arg, this);
    }

    @Override
    public State visitLong(java.lang.Long arg) {
        return new StateLong127(getFactory(), arg, this);
    }

    @Override
    public State visitString(java.lang.String arg) {
        return new StateString127(getFactory(), arg, this);
    }

    @Override
    public State visitTrue(True arg) {
        return new StateTrue127(getFactory(), arg, this);
    }

    @Override
    public State visitFalse(False arg) {
        return new StateFalse127(getFactory(), arg, this);
    }

    /**
     * Walks three levels down the typed chain and returns case node, case value, operator and
     * else token in bottom-up order.
     */
    public List<Object> stack() {
        // Walks down link by link: operator state, then value state, then case state. Each step's
        // type is known from the class bound.
        StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> st = getPrev();
        StackState<Expression<?>, StackState<Case, ? extends State>> value = st.getPrev();
        StackState<Case, ? extends State> caseKeyword = value.getPrev();
        // For a case node c, value v and operator op, the list is [c, v, op, else token], always
        // four entries.
        return Arrays.asList(
                caseKeyword.getNode(),
                value.getNode(),
                st.getNode(),
                getNode() // else token
        );
    }
}
