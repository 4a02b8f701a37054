/*
 * Acts as the parser state reached when a left parenthesis is shifted directly onto a state
 * holding a Not. Each visit method shifts its symbol by building a successor whose prev is this
 * state, so the parse stack is the chain of prev links, and getFactory() is handed on. Only
 * StateExpressionOfAny59, the target for a finished ExpressionOfAny, differs from the successors
 * used by StateLPar117, StateLPar118 and StateLPar119. stack() returns the Not node and this
 * parenthesis's node.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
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

/**
 * The node type is LPar and the prev type is a Not-holding state, unlike the Token-holding prev of
 * the StateLPar117 family.
 */
@SuppressWarnings("all")
public class StateLPar123 extends StackState<LPar, StackState<Not, ? extends State>> {
    
    /**
     * Accepts only a Not-holding prev, the entry under this left parenthesis.
     */
    public StateLPar123(QueryRules factory, LPar node, StackState<Not, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * State ExpressionOfAny59
     */
    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        // A whole expression inside the parenthesis goes to StateExpressionOfAny59, whose prev
        // chain leads back through this LPar to the Not.
        return new StateExpressionOfAny59(getFactory(), symbol, this);
    }

    /**
     * State Case3
     */
    @Override
    public State visitCase(Case symbol) {
        return new StateCase3(getFactory(), symbol, this);
    }

    /**
     * State LogicalOrExpressionOfAny3
     */
    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny3(getFactory(), symbol, this);
    }

    /**
     * State LogicalAndExpressionOfAny3
     */
    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny3(getFactory(), symbol, this);
    }

    /**
     * State Not4
     */
    @Override
    public State visitNot(Not symbol) {
        // Another Not inside the parentheses shifts into StateNot4, the same successor the
        // Token-preceded LPar states use.
        return new StateNot4(getFactory(), symbol, this);
    }

    /**
     * State RelationalExpressionOfAny3
     */
    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny3(getFactory(), symbol, this);
    }

    /**
     * State AdditiveExpressionOfAny3
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny3(getFactory(), symbol, this);
    }

    /**
     * State MultiplicativeExpressionOfAny3
     */
    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny3(getFactory(), symbol, this);
    }

    /**
     * State UnaryExpressionOfAny4
     */
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny4(getFactory(), symbol, this);
    }

    /**
     * State Minus5
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus5(getFactory(), symbol, this);
    }

    /**
     * State AtomicExpressionOfAny4
     */
    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
    }

    /**
     * State LPar5
     */
    @Override
    public State visitLPar(LPar symbol) {
        // A nested left parenthesis pushes StateLPar5 with this state as prev, so Not, LPar, LPar
        // stacks two parenthesis entries.
        return new StateLPar5(getFactory(), symbol, this);
    }

    /**
     * State Identifier4
     */
    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier4(getFactory(), symbol, this);
    }

    /**
     * State Token$4
     */
    @Override
    public State visitToken$(@Named("count") Token symbol) {
        // The @Named count, sum, avg, min and max Token visits each move to their own successor
        // numbered 4.
        return new StateToken$4(getFactory(), symbol, this);
    }

    /**
     * State Token$$4
     */
    @Override
    public State visitToken$$(@Named("sum") Token symbol) {
        return new StateToken$$4(getFactory(), symbol, this);
    }

    /**
     * State Token$$$4
     */
    @Override
    public State visitToken$$$(@Named("avg") Token symbol) {
        return new StateToken$$$4(getFactory(), symbol, this);
    }

    /**
     * State Token$$$$4
     */
    @Override
    public State visitToken$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$4(getFactory(), symbol, this);
    }

    /**
     * State Token$$$$$4
     */
    @Override
    public State visitToken$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$4(getFactory(), symbol, this);
    }

    /**
     * State Object4
     */
    @Override
    public State visitObject(Object symbol) {
        // Each literal kind, Object through False, shifts into a dedicated successor holding the
        // literal.
        return new StateObject4(getFactory(), symbol, this);
    }

    /**
     * State Double4
     */
    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble4(getFactory(), symbol, this);
    }

    /**
     * State Long4
     */
    @Override
    public State visitLong(Long symbol) {
        return new StateLong4(getFactory(), symbol, this);
    }

    /**
     * State String4
     */
    @Override
    public State visitString(String symbol) {
        return new StateString4(getFactory(), symbol, this);
    }

    /**
     * State True4
     */
    @Override
    public State visitTrue(True symbol) {
        return new StateTrue4(getFactory(), symbol, this);
    }

    /**
     * State False4
     */
    @Override
    public State visitFalse(False symbol) {
        return new StateFalse4(getFactory(), symbol, this);
    }


    /**
     * Lists the Not's node and then this LPar's node.
     */
    @SuppressWarnings("unchecked")
    public List<Object> stack() {
        // The unchecked cast assumes getPrev() returns the Not-holding state given to the
        // constructor.
        StackState<Not, ? extends State> previous = (StackState<Not, ? extends State>) getPrev();
        // For Not n and parenthesis p, the result is [n, p], a fixed-size list from Arrays.asList
        // whose add or remove calls throw.
        return Arrays.asList(new Object[] {previous.getNode(), getNode()});
    }
}
